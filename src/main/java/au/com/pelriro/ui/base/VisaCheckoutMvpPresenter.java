/*
 * Presenter contract for Visa Checkout screens, extending MvpPresenter with login, nonce and
 * payment-summary handlers, an amount setter, login, cancel and pay actions, and a readiness
 * query.
 */
package au.com.pelriro.ui.base;

import au.com.pelriro.data.network.model.login.LoginVisa;

import com.braintreepayments.api.models.VisaCheckoutNonce;
import com.pelvinex.checkout.VisaPaymentSummary;

public interface VisaCheckoutMvpPresenter<V extends VisaCheckoutMvpView> extends MvpPresenter<V> {

    void loginWithVisa(LoginVisa.RequestValue.Data data, String onSignInHeader);

    void onNonceReceived(VisaCheckoutNonce nonce);

    void onPaymentSummary(VisaPaymentSummary paymentSummary);

    void setAmount(Double amount);

    void onVisaLogin();

    void onVisaCancel();

    boolean isVisaCheckoutReady();

    void onVisaPay();
}
