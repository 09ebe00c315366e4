/*
 * Builds CurrentReturnsPresenter instances for dependency injection. Each get() call pulls a value
 * from each of the three providers and constructs a new presenter with them. It then runs the
 * members injector on that presenter before returning it. The factory keeps no presenter of its
 * own.
 */
package au.com.pelriro.ui.controller.returns.currentreturns;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CurrentReturnsPresenter_Factory<V extends CurrentReturnsMvpView>
        implements Factory<CurrentReturnsPresenter<V>> {
    /**
     * Applied after the constructor returns, so any members it sets are filled only once
     * construction is done.
     */
    private final MembersInjector<CurrentReturnsPresenter<V>> currentReturnsPresenterMembersInjector;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public CurrentReturnsPresenter_Factory(
            MembersInjector<CurrentReturnsPresenter<V>> currentReturnsPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        // These null checks run only when assertions are enabled at runtime.
        assert currentReturnsPresenterMembersInjector != null;
        this.currentReturnsPresenterMembersInjector = currentReturnsPresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public CurrentReturnsPresenter<V> get() {
        // MembersInjectors.injectMembers runs the injector on the new instance and returns that
        // same instance, so the caller receives the injected presenter.
        return MembersInjectors.injectMembers(
                currentReturnsPresenterMembersInjector,
                new CurrentReturnsPresenter<V>(
                        dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }

    /**
     * Static entry point. The caller picks V, so one factory shape serves any
     * CurrentReturnsMvpView subtype.
     */
    public static <V extends CurrentReturnsMvpView> Factory<CurrentReturnsPresenter<V>> create(
            MembersInjector<CurrentReturnsPresenter<V>> currentReturnsPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new CurrentReturnsPresenter_Factory<V>(
                currentReturnsPresenterMembersInjector,
                dataManagerProvider,
                schedulerProvider,
                compositeDisposableProvider);
    }
}
