/*
 * Login view contract that re-declares the social login and signup callbacks of the authentication
 * view.
 */
package au.com.pelriro.ui.controller.login;

import au.com.pelriro.ui.base.AuthenticationMvpView;

public interface LoginMvpView extends AuthenticationMvpView {

    @Override
    void showSocialLogin(String customer, boolean isFb);

    @Override
    void showSocialSignup(String customer, boolean isFb);
}
