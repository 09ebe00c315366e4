/*
 * View contract to toggle social login and sign-up per social ID.
 */
package au.com.pelriro.ui.base;

public interface AuthenticationMvpView extends MvpView {

    void showSocialLogin(String socialId, boolean isEnable);

    void showSocialSignup(String socialId, boolean isEnable);


}
