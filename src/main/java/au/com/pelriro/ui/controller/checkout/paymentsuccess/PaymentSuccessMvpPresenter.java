/*
 * Post-payment presenter contract: record a completed payment, maybe show the rating popup, and
 * read or set whether that popup is disabled.
 */
package au.com.pelriro.ui.controller.checkout.paymentsuccess;

import au.com.pelriro.ui.base.MvpPresenter;
import au.com.pelriro.ui.base.MvpView;

public interface PaymentSuccessMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    void onPaymentCompleted();

    void maybeShowRatePopup();

    void setRatePopupDisabled(boolean disabled);

    boolean isRatePopupEnabled();
}
