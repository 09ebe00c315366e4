/*
 * Loads payments for the orders screen. fetchPayments asks the DataManager for the payment list
 * and passes subscribe, inherited from BasePresenter, the resulting request together with a
 * callback. On a successful result, the callback hands the payment items to the attached view
 * through showPayments.
 */
package au.com.pelriro.ui.controller.orders.orders;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.orders.GetPaymentsList;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class OrdersPresenter<V extends OrdersMvpView> extends BasePresenter<V>
        implements OrdersMvpPresenter<V> {

    @Inject
    public OrdersPresenter(DataManager dataManager,
                           SchedulerProvider schedulerProvider,
                           CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void fetchPayments() {
        // The request is built from a default-constructed RequestValues, and no fields are set on
        // it here.
        subscribe(getDataManager().getPaymentsList(new GetPaymentsList.RequestValues()),
                new AppApiCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        // super.onSuccess runs AppApiCallback's own success handling before the
                        // result check. A result that is not successful leaves the view untouched.
                        // If the response is not a GetPaymentsList.ResponseValue, the cast below
                        // throws ClassCastException.
                        super.onSuccess(response);
                        // Only successful results are passed on to the view
                        if (((GetPaymentsList.ResponseValue) response).getResult().isSuccess()) {
                            ((OrdersMvpView) OrdersPresenter.this.getMvpView()).showPayments(((GetPaymentsList.ResponseValue) response).getResult().getPaymentItems());
                        }

                    }
                });
    }
}
