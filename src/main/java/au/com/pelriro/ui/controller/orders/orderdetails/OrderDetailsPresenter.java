/*
 * Loads an order's payment details and pushes them to the view. fetchOrderPaymentDetails shows
 * progress on the view, then passes the DataManager request to BasePresenter's subscribe along
 * with an AppApiCallback. The callback's onSuccess forwards the response only when it carries a
 * voucher payment, a credit card payment or both.
 */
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

    /**
     * The view must be attached before this call, because getMvpView() is used right away to show
     * progress.
     */
    @Override
    public void fetchOrderPaymentDetails(GetOrderPaymentDetails.RequestValues requestValues) {

        // Progress shows while the call runs; subscribe() hides it when the answer comes.
        getMvpView().showProgress();

        // Only onSuccess is overridden here; a response with neither payment flag set reaches the
        // callback but is never shown.
        subscribe(getDataManager().getOrderPaymentDetails(requestValues),
                new AppApiCallback<GetOrderPaymentDetails.ResponseValue>() {
                    @Override
                    public void onSuccess(GetOrderPaymentDetails.ResponseValue response) {

                        // The view is updated when the order was paid by voucher, by card or by
                        // both.
                        if (response.getPaymentDetails().isVoucherPayment() || response.getPaymentDetails().isCreditCardPayment())
                            getMvpView().showOrderPaymentDetails(response);
                    }
                });
    }
}
