/*
 * Gives the accounts tab's host an injectable presenter whose constructor only forwards the data
 * manager, scheduler provider and disposable container to BasePresenter.
 */
package au.com.pelriro.ui.controller.account;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Presenter of the accounts tab's host; everything comes from BasePresenter.
 */
public class AccountsHostPresenter<V extends AccountsHostMvpView> extends BasePresenter<V> {

    /**
     * Injected, so the dependency graph supplies all three constructor arguments.
     */
    @Inject
    public AccountsHostPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
