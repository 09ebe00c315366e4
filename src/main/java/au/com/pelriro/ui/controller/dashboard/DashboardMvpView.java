/*
 * Declares the callbacks a dashboard view implements, so a presenter can hand it each of four
 * fetched response types through its own method. Extending MvpView means implementers keep that
 * base contract as well.
 */
package au.com.pelriro.ui.controller.dashboard;

import au.com.pelriro.data.network.model.ourpaydashboard.deliveryservice.GetDeliveryServiceResponse;
import au.com.pelriro.data.network.model.ourpaydashboard.pastpayments.GetPastPaymentsResponse;
import au.com.pelriro.data.network.model.ourpaydashboard.paymentplans.GetPaymentPlansResponse;
import au.com.pelriro.data.network.model.ourpaydashboard.scheduledplans.GetScheduledPlansResponse;
import au.com.pelriro.ui.base.MvpView;

/**
 * View for Dashboard Screen
 */
public interface DashboardMvpView extends MvpView {
    void showDeliveryService(GetDeliveryServiceResponse response);

    void showPaymentPlans(GetPaymentPlansResponse response);

    void showPastPayments(GetPastPaymentsResponse response);

    void showScheduledPlans(GetScheduledPlansResponse response);
}
