package au.com.pelriro.ui.controller.register;

import au.com.pelriro.ui.base.AuthenticationMvpView;

/**
 * View side of the sign-up screen: the new account's access key, or why there is none.
 */
public interface RegisterMvpView extends AuthenticationMvpView {

    void showRegistrationSuccess(String accessToken, boolean isFb);

    void showRegistrationError(String message, boolean isFb);
}
