/*
 * Presenter for the login pop-up host that adds no behaviour of its own; the data manager,
 * scheduler provider and disposable container all go straight to BasePresenter.
 */
package au.com.pelriro.ui.controller.login;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Presenter of the login pop-up; everything comes from BasePresenter.
 */
public class LoginHostPresenter<V extends PopUpHostMvpView> extends BasePresenter<V> {

    @Inject
    public LoginHostPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
