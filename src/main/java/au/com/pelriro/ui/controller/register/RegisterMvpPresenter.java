/*
 * Presenter contract for the register screen, adding to the authentication presenter a signUp that
 * takes the entered names, email, password and two boolean choices.
 */
package au.com.pelriro.ui.controller.register;

import au.com.pelriro.ui.base.AuthenticationMvpPresenter;

public interface RegisterMvpPresenter<V extends RegisterMvpView> extends AuthenticationMvpPresenter<V> {

    void signUp(String forename, String surname, String email, String password, boolean tnc, boolean sub);

}
