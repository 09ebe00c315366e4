/*
 * Declares the single callback through which the add-payment screen shows a payment value together
 * with its Ourpay data.
 */
package au.com.pelriro.ui.controller.checkout.addpayment;

import au.com.pelriro.data.network.model.checkout.getcurrentorder.Value;
import au.com.pelriro.service.ourpay.Ourpay;
import au.com.pelriro.ui.base.MvpView;

public interface AddPaymentMvpView extends MvpView {
    void showPayment(Value value, Ourpay ourpay);
}
