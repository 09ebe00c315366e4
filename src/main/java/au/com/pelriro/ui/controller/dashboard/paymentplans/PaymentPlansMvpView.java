package au.com.pelriro.ui.controller.dashboard.paymentplans;

import au.com.pelriro.ui.base.MvpView;

/**
 * View of the Ourpay dashboard's payment plans page.
 */
public interface PaymentPlansMvpView extends MvpView {
}
