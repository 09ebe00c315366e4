/*
 * Sends a password-reset request for the given email and routes the outcome to the view. The
 * request is built from DataManager's session key and locale, subscribed on the io scheduler and
 * observed on the ui scheduler. The subscription is added to the presenter's CompositeDisposable
 * so it is disposed along with the presenter's other subscriptions. Both handlers check
 * isViewAttached first, so a result that arrives after the view is gone is dropped.
 */
package au.com.pelriro.ui.controller.forgotpassword;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.model.forgotpassword.ForgotPasswordRequest;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import com.androidnetworking.error.ANError;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ForgotPasswordPresenter<V extends ForgotPasswordMvpView>
        extends BasePresenter<V>
        implements ForgotPasswordMvpPresenter<V> {

    @Inject
    public ForgotPasswordPresenter(DataManager dataManager,
                                   SchedulerProvider schedulerProvider,
                                   CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void requestPasswordReset(String userEmail) {
        ForgotPasswordRequest requestBody = new ForgotPasswordRequest();
        // countryID takes the session key and languageID takes the locale, both as stored by
        // DataManager.
        requestBody.countryID = getDataManager().getSessionKey();
        requestBody.languageID = getDataManager().getLocale();
        requestBody.userEmail = userEmail;

        getCompositeDisposable().add(
                getDataManager()
                        .forgotPassword(requestBody)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(body -> {
                            if (isViewAttached()) {
                                getMvpView().showForgotPasswordResponse(body);
                            }
                        }, error -> {
                            if (isViewAttached()) {
                                getMvpView().hideProgress();
                                getMvpView().onRequestFinished();
                                // Only ANError failures get the shared API error handling. Any
                                // other error just hides progress and ends the request on the
                                // view.
                                if (error instanceof ANError) {
                                    handleApiError((ANError) error);
                                }
                            }
                        }));
    }
}
