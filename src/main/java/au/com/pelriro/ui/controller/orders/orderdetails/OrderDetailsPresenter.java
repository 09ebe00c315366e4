package au.com.pelriro.ui.controller.orders.orderdetails;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.orders.GetOrderPaymentDetails;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class OrderDetailsPresenter<V extends OrderDetailsMvpView> extends BasePresenter<V>
        implements OrderDetailsMvpPresenter<V> {

    @Inject
    public OrderDetailsPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void fetchOrderPaymentDetails(GetOrderPaymentDetails.RequestValues requestValues) {

        // The empty view is shown before the request is made, so it is visible while the call
        // runs.
        getMvpView().showEmptyView();

        subscribe(getDataManager().getOrderPaymentDetails(requestValues),
                new AppApiCallback<GetOrderPaymentDetails.ResponseValue>() {
                    @Override
                    public void onSuccess(GetOrderPaymentDetails.ResponseValue response) {

                        // The view is updated only when the response reports both voucher and
                        // credit card payment; any other combination leaves the empty view in
                        // place.
                        if (response.getPaymentDetails().isVoucherPayment() && response.getPaymentDetails().isCreditCardPayment())
                            getMvpView().showOrderPaymentDetails(response);
                    }
                });
    }
}
