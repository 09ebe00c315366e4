package au.com.pelriro.ui.controller.dashboard.details;

import au.com.pelriro.ui.base.MvpView;

/**
 * View of the Ourpay dashboard's payment details page.
 */
public interface PaymentDetailsMvpView extends MvpView {
}
