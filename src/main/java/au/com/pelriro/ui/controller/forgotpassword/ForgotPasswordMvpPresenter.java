/*
 * Presenter contract for the forgot-password screen: a single call that requests a reset for an
 * email address.
 */
package au.com.pelriro.ui.controller.forgotpassword;

import au.com.pelriro.ui.base.MvpPresenter;

public interface ForgotPasswordMvpPresenter<V extends ForgotPasswordMvpView> extends MvpPresenter<V> {
    void requestPasswordReset(String userEmail);
}
