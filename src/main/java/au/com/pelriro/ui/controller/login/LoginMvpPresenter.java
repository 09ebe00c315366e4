/*
 * Presenter contract for email login on top of the authentication presenter.
 */
package au.com.pelriro.ui.controller.login;

import au.com.pelriro.ui.base.AuthenticationMvpPresenter;

public interface LoginMvpPresenter<V extends LoginMvpView> extends AuthenticationMvpPresenter<V> {

    boolean login(String login, String password);
}
