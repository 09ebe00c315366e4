/*
 * Provides ScheduledPlansPresenter instances for injection. Providers for the data manager,
 * scheduler provider and composite disposable, plus a members injector, are captured at
 * construction. Each get() call constructs a new presenter from the current provider values and
 * runs member injection on it. It then returns that presenter. create() mirrors the constructor
 * and lets the generic view type be inferred.
 */
package au.com.pelriro.ui.controller.dashboard.scheduledplans;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Factory for Scheduled Plans Presenter
 */
public final class ScheduledPlansPresenter_Factory<V extends ScheduledPlansMvpView> implements
        Factory<ScheduledPlansPresenter<V>> {

    /**
     * Fills the presenter's injectable fields once the presenter has been built.
     */
    private final MembersInjector<ScheduledPlansPresenter<V>> scheduledPlansPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ScheduledPlansPresenter_Factory(
      MembersInjector<ScheduledPlansPresenter<V>> scheduledPlansPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These assertions take effect only when enabled. Without them, a null provider is stored and
    // fails with a NullPointerException during get().
    assert scheduledPlansPresenterMembersInjector != null;
    this.scheduledPlansPresenterMembersInjector = scheduledPlansPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

    @Override
    public ScheduledPlansPresenter<V> get() {
        // Constructor arguments are fetched from the providers on every call. Field injection
        // happens afterwards, so the ScheduledPlansPresenter constructor sees none of the
        // field-injected values.
        return MembersInjectors.injectMembers(
                scheduledPlansPresenterMembersInjector,
                new ScheduledPlansPresenter<>(dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }

  public static <V extends ScheduledPlansMvpView> Factory<ScheduledPlansPresenter<V>> create(
      MembersInjector<ScheduledPlansPresenter<V>> scheduledPlansPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ScheduledPlansPresenter_Factory<>(scheduledPlansPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
