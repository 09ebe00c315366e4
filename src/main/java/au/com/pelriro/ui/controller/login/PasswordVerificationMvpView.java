package au.com.pelriro.ui.controller.login;

import au.com.pelriro.ui.base.MvpView;

/**
 * View side of the password check that follows a wallet sign-in to an existing account.
 */
public interface PasswordVerificationMvpView extends MvpView {
}
