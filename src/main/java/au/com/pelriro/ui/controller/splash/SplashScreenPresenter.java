/*
 * Presenter for the splash screen that carries only the state shared through BasePresenter and
 * adds no methods of its own.
 */
package au.com.pelriro.ui.controller.splash;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * A presenter for Splash Screen
 */
public class SplashScreenPresenter<V extends SplashScreenMvpView> extends BasePresenter<V> implements
        SplashScreenMvpPresenter<V> {

    /**
     * @param compositeDisposable for clearing the disposables
     */
    @Inject
    public SplashScreenPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        // Hands all three dependencies unchanged to BasePresenter.
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
