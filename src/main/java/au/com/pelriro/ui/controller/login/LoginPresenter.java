/*
 * Logs in with email and password. The request carries the device id and token from DataManager,
 * runs on the io scheduler and delivers its result on the ui scheduler. A successful response
 * stores the customer and calls showSocialLogin. A failed response or an error calls
 * showSocialSignup with a message. The subscription joins the presenter's composite disposable so
 * it can be disposed with the presenter.
 */
package au.com.pelriro.ui.controller.login;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.model.login.LoginEmail;
import au.com.pelriro.ui.base.AuthenticationBasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import com.androidnetworking.error.ANError;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class LoginPresenter<V extends LoginMvpView> extends AuthenticationBasePresenter<V>
        implements LoginMvpPresenter<V> {

    @Inject
    public LoginPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public boolean login(final String login, final String password) {

        // The request value, including device id and token, is built synchronously on the calling
        // thread before the subscription starts.
        getCompositeDisposable().add(getDataManager().loginEmail(new LoginEmail.RequestValue(
                login,
                password,
                getDataManager().getDeviceId(),
                getDataManager().getDeviceToken()))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<LoginEmail.ResponseValue>() {
                    @Override
                    public void accept(@NonNull LoginEmail.ResponseValue response) throws Exception {
                        // The view may have detached by the time the response arrives; the result
                        // is then dropped rather than sent to a missing view.
                        if (isViewAttached()) {
                            if (response.isSuccess()) {
                                // The customer is saved before the view is told, so the view sees
                                // it in DataManager when it reacts.
                                getDataManager().setCustomer(response.getCustomer());
                                getMvpView().showSocialLogin(response.getCustomer(), false);

                            } else {
                                getMvpView().showSocialSignup(response.getMessage(), false);
                            }
                        }
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        // Progress is hidden only on this error path; the success callback leaves
                        // it to the view.
                        getMvpView().hideProgress();
                        getMvpView().showSocialSignup(throwable.getMessage(), false);

                        // Network errors of type ANError also go through the shared API error
                        // handling, after the view has been updated.
                        if (throwable instanceof ANError) {
                            handleApiError((ANError) throwable);
                        }
                    }
                }));

        // Always true: this only reports that the request was started, and the outcome arrives
        // through the view callbacks.
        return true;
    }
}
