package au.com.pelriro.ui.controller.dashboard;

import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.ourpaydashboard.deliveryservice.GetDeliveryServiceResponse;

class DashboardPresenter$4 extends AppApiCallback {
    DashboardPresenter presenter;

    @Override
    public void onSuccess(Object response) {
        // After base handling, the response is cast to GetDeliveryServiceResponse; any other type
        // throws ClassCastException.
        super.onSuccess(response);
        ((DashboardMvpView) presenter.getMvpView()).showDeliveryService((GetDeliveryServiceResponse) response);
    }
}
