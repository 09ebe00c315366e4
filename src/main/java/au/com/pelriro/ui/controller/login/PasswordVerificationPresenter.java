package au.com.pelriro.ui.controller.login;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Presenter of the password check; the sign-in itself goes through the screen's Visa Checkout
 * presenter, so everything here comes from BasePresenter.
 */
public class PasswordVerificationPresenter<V extends PasswordVerificationMvpView> extends BasePresenter<V> {

    @Inject
    public PasswordVerificationPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
