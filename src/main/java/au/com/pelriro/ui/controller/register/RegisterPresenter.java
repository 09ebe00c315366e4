/*
 * Registers a new user. signUp builds a RegisterUserRequest from the form values plus the locale
 * and session key held by DataManager, sends it through the base presenter's subscribe, and
 * reports the result to the view. A successful response stores the access token, passes it to the
 * view and logs a CompleteRegistration event. A failed response or a thrown error both end in
 * showRegistrationError. Two small helpers read consent entries by key from DataManager.
 */
package au.com.pelriro.ui.controller.register;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.register.RegisterUserRequest;
import au.com.pelriro.data.network.model.register.RegisterUserResponse;
import au.com.pelriro.service.datacollection.core.DataCollector;
import au.com.pelriro.service.datacollection.enums.Events;
import au.com.pelriro.ui.base.AuthenticationBasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

import javax.inject.Inject;

public class RegisterPresenter<V extends RegisterMvpView> extends AuthenticationBasePresenter<V> implements RegisterMvpPresenter<V> {

    @Inject
    public RegisterPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void signUp(String firstName, String lastName, String email, String password, boolean tnc, boolean sub) {
        // The view switches to its empty state before the request is even built.
        getMvpView().showEmptyView();

        RegisterUserRequest registerUserRequest = new RegisterUserRequest(getDataManager().getLocale(), getDataManager().getSessionKey(), 1, firstName, lastName, email, password, "android", "", "00000000-0000-0000-0000-000000000000", tnc, sub);

        // validate() runs only when isNetworkRequired() returns true; otherwise the request is
        // sent without that check.
        if (isNetworkRequired()) {
            registerUserRequest.validate();
        }

        subscribe(getDataManager().registerUser(registerUserRequest), new AppApiCallback() {
            @Override
            public void onSuccess(Object response) {
                // The base callback's handling runs first. The cast assumes registerUser emits a
                // RegisterUserResponse, and any other type throws ClassCastException.
                super.onSuccess(response);
                RegisterUserResponse registerUserResponse = (RegisterUserResponse) response;
                if (registerUserResponse.isSuccess()) {
                    // The token is stored through setCustomer before the view is told of success.
                    getDataManager().setCustomer(registerUserResponse.getAccessToken());
                    getMvpView().showRegistrationSuccess(registerUserResponse.getAccessToken(), false);
                    // The event carries METHOD = "Registration" and RESULT = true, and is logged
                    // only on this success branch.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("METHOD", "Registration");
                    params.put("RESULT", true);
                    DataCollector.logEvent(Events.CompleteRegistration, params);
                } else {
                    // The response arrived but reported failure, so the server's error message is
                    // shown rather than an exception message.
                    getMvpView().showRegistrationError(registerUserResponse.getErrorMessage(), false);
                }
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                // The text comes from the Throwable itself and can be null for an exception built
                // without a message.
                getMvpView().showRegistrationError(error.getMessage(), false);
            }
        });
    }

    @Override
    public String getConsent(String consentKey) {
        // Returns the stored string for consentKey.
        return getDataManager().getStringValue(consentKey);
    }

    @Override
    public boolean hasConsent(String consentKey) {
        // Checks only that the key is present, not what it holds; getConsent reads the value.
        return getDataManager().hasKey(consentKey);
    }
}
