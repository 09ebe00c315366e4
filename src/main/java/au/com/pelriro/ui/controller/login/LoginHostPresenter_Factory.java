package au.com.pelriro.ui.controller.login;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Each get() builds a new LoginHostPresenter from values taken from the three providers, then runs
 * the members injector on it.
 */
public final class LoginHostPresenter_Factory<V extends PopUpHostMvpView>
        implements Factory {

    private Provider<DataManager> dataManagerProvider;

    private Provider<SchedulerProvider> schedulerProvider;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private MembersInjector<LoginHostPresenter<V>> loginHostPresenterMembersInjector;

    @Override
    public Object get() {
        return createPresenter();
    }

    public LoginHostPresenter<V> createPresenter() {

        return MembersInjectors.injectMembers(
                loginHostPresenterMembersInjector,
                new LoginHostPresenter<>(
                        dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }
}
