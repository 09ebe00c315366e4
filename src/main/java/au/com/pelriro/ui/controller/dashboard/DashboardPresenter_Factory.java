package au.com.pelriro.ui.controller.dashboard;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Factory for dashboard presenter
 */
public final class DashboardPresenter_Factory<V extends DashboardMvpView>
        implements Factory<DashboardPresenter<V>> {
    private MembersInjector<DashboardPresenter<V>> dashboardPresenterMembersInjector;
    private Provider<DataManager> dataManagerProvider;
    private Provider<SchedulerProvider> schedulerProvider;
    private Provider<CompositeDisposable> compositeDisposableProvider;

    @Override
    public DashboardPresenter<V> get() {
        // Builds a new presenter on every call from fresh provider values, then lets the members
        // injector set its injected fields on that instance before returning it; nothing is
        // reused.
        return MembersInjectors.injectMembers(
                dashboardPresenterMembersInjector,
                new DashboardPresenter<>(dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }
}
