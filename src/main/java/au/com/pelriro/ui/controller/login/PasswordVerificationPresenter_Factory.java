package au.com.pelriro.ui.controller.login;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Each get() builds a new PasswordVerificationPresenter from the data manager, scheduler provider
 * and composite disposable taken from their providers. It then applies the members injector to the
 * new instance.
 */
public final class PasswordVerificationPresenter_Factory<V extends PasswordVerificationMvpView>
        implements Factory {

    private Provider<DataManager> dataManagerProvider;

    private Provider<SchedulerProvider> schedulerProvider;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private MembersInjector<PasswordVerificationPresenter<V>>
            passwordVerificationPresenterMembersInjector;

    /**
     * This returns Object because Factory is used raw. createPresenter() returns the typed
     * presenter.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    public PasswordVerificationPresenter<V> createPresenter() {

        return MembersInjectors.injectMembers(
                passwordVerificationPresenterMembersInjector,
                new PasswordVerificationPresenter<V>(
                        dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }
}
