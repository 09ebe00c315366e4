/*
 * Gives the sign-in and sign-up screens a shared Facebook sign-in and read access to stored
 * consent texts. loginWithFacebook uses the device's current Facebook token at once, or starts the
 * SDK's sign-in and waits for its callback. Either way the token goes to loginWithFacebookToken,
 * which sends it to the shop. The shop's reply becomes a social login or a social sign-up on the
 * view.
 */
package au.com.pelriro.ui.base;

import android.app.Activity;

import au.com.pelriro.R;
import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.login.LoginFacebook;
import au.com.pelriro.utils.rx.SchedulerProvider;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Base of the sign-in and sign-up presenters: Facebook sign-in, and the consent texts the
 * settings stored.
 */
public class AuthenticationBasePresenter<V extends AuthenticationMvpView> extends BasePresenter<V>
        implements AuthenticationMvpPresenter<V> {

    @Inject
    public AuthenticationBasePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Signs in with the Facebook session the device holds, or first starts Facebook's sign-in,
     * whose answer reaches the callback manager (a cancel or an error shows as a refusal): the
     * shop answers with the customer, shown as a social login, or refuses, shown as a social
     * sign-up with its message.
     */
    @Override
    public void loginWithFacebook(Activity parentActivity, CallbackManager callbackManager, int requestCode,
                                  boolean isRegistering, boolean tnCAccepted) {
        // A session the SDK already holds skips the sign-in dialog and the callback altogether.
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token != null) {
            loginWithFacebookToken(token);
            return;
        }
        // The SDK delivers the result through callbackManager. The activity must pass its
        // onActivityResult to that manager, or none of these three methods runs.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                loginWithFacebookToken(result.getAccessToken());
            }

            @Override
            public void onCancel() {
                getMvpView().showSocialSignup(parentActivity.getString(R.string.login_facebook_cancelled), true);
            }

            @Override
            public void onError(FacebookException error) {
                getMvpView().showSocialSignup(error.getMessage(), true);
            }
        });
        // Asks only for read permissions on the public profile and the email.
        LoginManager.getInstance().logInWithReadPermissions(parentActivity, Arrays.asList("public_profile", "email"));
    }

    private void loginWithFacebookToken(AccessToken token) {
        subscribe(getDataManager().loginFacebook(new LoginFacebook.RequestValue(token.getToken())),
                new AppApiCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // The reply's payload sits under "d". A missing or false "Result" takes
                        // the sign-up branch, which shows the shop's "Message".
                        JSONObject d = response.optJSONObject("d");
                        if (d.optBoolean("Result")) {
                            // The customer is stored before the view hears of the login.
                            getDataManager().setCustomer(d.optString("Customer"));
                            getMvpView().showSocialLogin(d.optString("Customer"), true);
                        } else {
                            getMvpView().showSocialSignup(d.optString("Message"), true);
                        }
                    }
                });
    }

    @Override
    public boolean hasConsent(String consentKey) {
        // Consent texts live in the data manager's key-value store under their key; hasConsent
        // says whether one was saved, and getConsent reads it.
        return getDataManager().hasKey(consentKey);
    }

    @Override
    public String getConsent(String consentKey) {
        return getDataManager().getStringValue(consentKey);
    }
}
