package au.com.pelriro.ui.controller.dashboard;

import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.ourpaydashboard.paymentplans.GetPaymentPlansResponse;

class DashboardPresenter$1 extends AppApiCallback {
    DashboardPresenter presenter;

    @Override
    public void onSuccess(Object response) {
        // Base handling runs first; the cast below throws ClassCastException unless the response
        // is a GetPaymentPlansResponse.
        super.onSuccess(response);
        ((DashboardMvpView) presenter.getMvpView()).showPaymentPlans((GetPaymentPlansResponse) response);
    }
}
