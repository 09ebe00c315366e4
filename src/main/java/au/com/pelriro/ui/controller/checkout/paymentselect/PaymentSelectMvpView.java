/*
 * Callbacks through which the payment-selection presenter reports the loaded list, the outcome of
 * a removal with its default flag and message, or a failed removal.
 */
package au.com.pelriro.ui.controller.checkout.paymentselect;

import au.com.pelriro.data.network.model.checkout.getuserpaymentmethods.PaymentMethod;
import au.com.pelriro.ui.base.MvpView;

import java.util.List;

public interface PaymentSelectMvpView extends MvpView {

    void showPaymentMethods(List<PaymentMethod> paymentMethods);

    void showPaymentMethodRemoved(PaymentMethod removingPaymentMethod, boolean isDefaultPayment, String message);

    void showRemoveError();
}
