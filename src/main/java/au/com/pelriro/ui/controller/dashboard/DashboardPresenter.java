/*
 * Loads the dashboard by starting four independent requests through the data manager, each passed
 * to BasePresenter's subscribe with its own callback. On success, each callback casts the response
 * to its specific type and hands it to the matching show method of the view, so the four parts
 * appear separately as their replies arrive.
 */
package au.com.pelriro.ui.controller.dashboard;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.ourpaydashboard.deliveryservice.GetDeliveryServiceResponse;
import au.com.pelriro.data.network.model.ourpaydashboard.pastpayments.GetPastPaymentsResponse;
import au.com.pelriro.data.network.model.ourpaydashboard.paymentplans.GetPaymentPlansResponse;
import au.com.pelriro.data.network.model.ourpaydashboard.scheduledplans.GetScheduledPlansResponse;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * The Ourpay dashboard's four parts, each asked for on its own and shown as it arrives.
 */
public class DashboardPresenter<V extends DashboardMvpView> extends BasePresenter<V> implements DashboardMvpPresenter<V> {

    @Inject
    public DashboardPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadDashboard() {
        // The four requests start one after another without waiting for each other, so their
        // replies can reach the view in any order, and no show method may assume another part is
        // already shown.
        subscribe(getDataManager().getOurpayPaymentPlans(), new AppApiCallback() {
            @Override
            public void onSuccess(Object response) {
                // The base callback's own success handling runs before the view is updated.
                super.onSuccess(response);
                // The cast relies on the payment plans call emitting a GetPaymentPlansResponse;
                // any other type throws ClassCastException here.
                getMvpView().showPaymentPlans((GetPaymentPlansResponse) response);
            }
        });
        subscribe(getDataManager().getOurpayScheduledPlans(), new AppApiCallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                getMvpView().showScheduledPlans((GetScheduledPlansResponse) response);
            }
        });
        subscribe(getDataManager().getOurpayPastPayments(), new AppApiCallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                getMvpView().showPastPayments((GetPastPaymentsResponse) response);
            }
        });
        subscribe(getDataManager().getOurpayDeliveryService(), new AppApiCallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                getMvpView().showDeliveryService((GetDeliveryServiceResponse) response);
            }
        });
    }
}
