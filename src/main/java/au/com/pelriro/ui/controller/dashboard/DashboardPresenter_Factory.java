/*
 * Supplies DashboardPresenter instances to the injection graph. The constructor keeps a members
 * injector plus providers for the data manager, scheduler provider and composite disposable. On
 * every get() call, each provider is asked for a value, the values go to a fresh presenter's
 * constructor, and the presenter's injected fields are filled before it is returned. create()
 * wraps the constructor so callers need not spell out the type argument.
 */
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
    private final MembersInjector<DashboardPresenter<V>> dashboardPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

  public DashboardPresenter_Factory(
      MembersInjector<DashboardPresenter<V>> dashboardPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Assertions guard against null only when enabled with -ea. With them off, a null provider is
    // accepted here and fails later inside get().
    assert dashboardPresenterMembersInjector != null;
    this.dashboardPresenterMembersInjector = dashboardPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

    @Override
    public DashboardPresenter<V> get() {
        // injectMembers runs the injector on the new object and returns that same object, so
        // injected fields are set only after the constructor has finished.
        return MembersInjectors.injectMembers(
                dashboardPresenterMembersInjector,
                new DashboardPresenter<>(dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }

  public static <V extends DashboardMvpView> Factory<DashboardPresenter<V>> create(
      MembersInjector<DashboardPresenter<V>> dashboardPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DashboardPresenter_Factory<>(dashboardPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
