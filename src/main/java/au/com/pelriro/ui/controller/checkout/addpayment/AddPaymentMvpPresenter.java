/*
 * Declares the add-payment presenter's operations: saving a card from a name, month and year,
 * checking form and save state, and taking a selected payment value.
 */
package au.com.pelriro.ui.controller.checkout.addpayment;

import au.com.pelriro.data.network.model.checkout.getcurrentorder.Value;
import au.com.pelriro.ui.base.MvpPresenter;
import au.com.pelriro.ui.base.MvpView;

public interface AddPaymentMvpPresenter<V extends MvpView> extends MvpPresenter<V> {
    void addPayment(String cardName, int month, double year);

    boolean isFormValid();

    boolean isPaymentSaved();

    boolean isNewPayment();

    void onPaymentSelected(Value value);
}
