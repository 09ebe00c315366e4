/*
 * View callbacks for the post-payment screen: a shopping prompt and a rating popup.
 */
package au.com.pelriro.ui.controller.checkout.paymentsuccess;

import au.com.pelriro.ui.base.MvpView;

public interface PaymentSuccessMvpView extends MvpView {
    void showShoppingPrompt();
    void showRatePopup();
}
