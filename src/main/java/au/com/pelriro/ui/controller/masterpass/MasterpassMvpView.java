/*
 * Callbacks a Masterpass presenter uses to show card details, a payment result, or an error.
 */
package au.com.pelriro.ui.controller.masterpass;

import au.com.pelriro.ui.base.MvpView;

public interface MasterpassMvpView extends MvpView {
    void showCardDetails(String type, String number, String name, String cvc);

    void showPaymentResult(String authCode, String msisdn);

    void showError(String message);
}
