package au.com.pelriro.ui.controller.dashboard;

import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.ourpaydashboard.scheduledplans.GetScheduledPlansResponse;

class DashboardPresenter$2 extends AppApiCallback {
    DashboardPresenter presenter;

    @Override
    public void onSuccess(Object response) {
        // Superclass handling comes before the view update; only a GetScheduledPlansResponse
        // passes the cast below.
        super.onSuccess(response);
        ((DashboardMvpView) presenter.getMvpView()).showScheduledPlans((GetScheduledPlansResponse) response);
    }
}
