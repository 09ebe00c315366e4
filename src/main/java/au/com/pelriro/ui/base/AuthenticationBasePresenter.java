package au.com.pelriro.ui.base;

import android.app.Activity;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.login.LoginFacebook;
import au.com.pelriro.utils.rx.SchedulerProvider;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;

import io.reactivex.disposables.CompositeDisposable;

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
     * Signs in with the Facebook session the device holds: the shop answers with the customer,
     * shown as a social login, or refuses, shown as a social sign-up with its message.
     */
    @Override
    public void loginWithFacebook(Activity parentActivity, CallbackManager callbackManager, int requestCode,
                                  boolean isRegistering, boolean tnCAccepted) {
        AccessToken token = AccessToken.getCurrentAccessToken();
        subscribe(getDataManager().loginFacebook(new LoginFacebook.RequestValue(token == null ? null : token.getToken())),
                new AppApiCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        JSONObject d = response.optJSONObject("d");
                        if (d.optBoolean("Result")) {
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
        return getDataManager().hasKey(consentKey);
    }

    @Override
    public String getConsent(String consentKey) {
        return getDataManager().getStringValue(consentKey);
    }
}
