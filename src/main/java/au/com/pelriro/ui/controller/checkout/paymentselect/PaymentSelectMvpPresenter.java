/*
 * Declares what the payment-selection presenter must offer: loading the user's saved payment
 * methods and removing a given one.
 */
package au.com.pelriro.ui.controller.checkout.paymentselect;

import au.com.pelriro.data.network.model.checkout.getuserpaymentmethods.PaymentMethod;
import au.com.pelriro.ui.base.MvpPresenter;
import au.com.pelriro.ui.base.MvpView;

public interface PaymentSelectMvpPresenter<V extends MvpView> extends MvpPresenter<V> {
    void removePaymentMethod(PaymentMethod paymentMethod);

    void loadPaymentMethods();
}
