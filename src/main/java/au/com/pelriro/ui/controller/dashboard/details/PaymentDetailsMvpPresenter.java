package au.com.pelriro.ui.controller.dashboard.details;

import au.com.pelriro.ui.base.MvpPresenter;

/**
 * Presenter of the Ourpay dashboard's payment details page.
 */
public interface PaymentDetailsMvpPresenter<V extends PaymentDetailsMvpView> extends MvpPresenter<V> {
}
