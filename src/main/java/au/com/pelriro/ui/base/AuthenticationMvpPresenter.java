/*
 * Presenter contract adding Facebook login to the GDPR presenter operations.
 */
package au.com.pelriro.ui.base;

import android.app.Activity;

import au.com.pelriro.ui.controller.gdpr.GdprMvpPresenter;

import com.facebook.CallbackManager;

public interface AuthenticationMvpPresenter<V extends MvpView> extends GdprMvpPresenter<V> {

    /**
     * Takes the activity and CallbackManager for the Facebook flow, plus registration and terms
     * flags.
     */
    void loginWithFacebook(Activity parentActivity,
                           CallbackManager callbackManager,
                           int requestCode,
                           boolean isRegistering,
                           boolean tnCAccepted);

}
