package au.com.pelriro.ui.controller.dashboard.pastpayments;

import au.com.pelriro.ui.base.MvpPresenter;

/**
 * Presenter of the Ourpay dashboard's past payments page.
 */
public interface PastPaymentsMvpPresenter<V extends PastPaymentsMvpView> extends MvpPresenter<V> {
}
