package au.com.pelriro.ui.controller.dashboard.paymentplans;

import au.com.pelriro.ui.base.MvpPresenter;

/**
 * Presenter of the Ourpay dashboard's payment plans page.
 */
public interface PaymentPlansMvpPresenter<V extends PaymentPlansMvpView> extends MvpPresenter<V> {
}
