/*
 * Presenter contract for the Masterpass screen: load it, then process a payment.
 */
package au.com.pelriro.ui.controller.masterpass;

import au.com.pelriro.ui.base.MvpPresenter;

public interface MasterpassMvpPresenter<V extends MasterpassMvpView> extends MvpPresenter<V> {
    void loadMasterpass();

    void processPayment(String mobileNo, String password, String authCode);
}
