/*
 * Drives the new-return screen. It asks the DataManager to fetch an order's detail or to create a
 * return, subscribes through the base presenter, and passes each response's data to the view.
 * Responses arrive after the calling method has returned, so they reach whatever view getMvpView
 * returns at that time. Item display calls are forwarded to the view unchanged.
 */
package au.com.pelriro.ui.controller.returns.newreturn;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.returns.createreturn.CreateReturnRequest;
import au.com.pelriro.data.network.model.returns.createreturn.CreateReturnRequestResponseBody;
import au.com.pelriro.data.network.model.returns.newreturn.NewReturnOrderDetailRequest;
import au.com.pelriro.data.network.model.returns.newreturn.NewReturnOrderDetailResponseBody;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class NewReturnPresenter<V extends NewReturnMvpView> extends BasePresenter<V>
        implements NewReturnMvpPresenter<V> {
    @Inject
    public NewReturnPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void createReturn(CreateReturnRequest request) {
        // Progress shows while the request runs. The outcome arrives later through
        // showCreateReturnResponse.
        getMvpView().showProgress();
        subscribe(getDataManager().createReturn(request), new AppApiCallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                // Assumes createReturn emits a CreateReturnRequestResponseBody; any other
                // type throws ClassCastException.
                CreateReturnRequestResponseBody returnRequestResponse =
                        (CreateReturnRequestResponseBody) response;
                getMvpView().showCreateReturnResponse(returnRequestResponse.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed create is reported as a null response, so showCreateReturnResponse must
                // accept null.
                getMvpView().showCreateReturnResponse(null);
            }
        });
    }

    @Override
    public void loadOrderDetail(int orderID) {
        NewReturnOrderDetailRequest request = new NewReturnOrderDetailRequest();// return request model
        // The order id is sent as the request's invoice number.
        request.invoiceNo = orderID;

        // There is no onError override here, so failures get only AppApiCallback's default
        // handling and the view receives no order detail.
        subscribe(getDataManager().getNewReturnOrderDetail(request), new AppApiCallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                // As in createReturn, the cast assumes the emitted type and throws
                // ClassCastException for any other type.
                NewReturnOrderDetailResponseBody orderDetailResponseBody =
                        (NewReturnOrderDetailResponseBody) response;
                getMvpView().showOrderDetail(orderDetailResponseBody.getData());
            }
        });
    }

    @Override
    public void displayReturnItem(String productName, int productQuantity, int productPrice, boolean isQuantityEdible) {
        // This is a straight pass-through; the argument order matches the view's productName, qty,
        // price and isQuantityEdible.
        getMvpView().displayReturnItem(productName, productQuantity, productPrice, isQuantityEdible);
    }
}
