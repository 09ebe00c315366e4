package au.com.pelriro.ui.controller.dashboard.pastpayments;

import au.com.pelriro.ui.base.MvpView;

/**
 * View of the Ourpay dashboard's past payments page.
 */
public interface PastPaymentsMvpView extends MvpView {
}
