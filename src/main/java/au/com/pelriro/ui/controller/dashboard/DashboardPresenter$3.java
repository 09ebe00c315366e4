package au.com.pelriro.ui.controller.dashboard;

import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.ourpaydashboard.pastpayments.GetPastPaymentsResponse;

class DashboardPresenter$3 extends AppApiCallback {
    DashboardPresenter presenter;

    @Override
    public void onSuccess(Object response) {
        // Base success handling first; the view then gets the response cast to
        // GetPastPaymentsResponse.
        super.onSuccess(response);
        ((DashboardMvpView) presenter.getMvpView()).showPastPayments((GetPastPaymentsResponse) response);
    }
}
