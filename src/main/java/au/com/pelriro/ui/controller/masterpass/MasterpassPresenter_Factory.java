/*
 * Supplies MasterpassPresenter instances. Each get call builds a new presenter from a data
 * manager, a scheduler provider and a composite disposable, each taken from its provider at that
 * moment. The new presenter then goes through a members injector before it is returned. The type
 * parameter V lets one factory serve any view type extending MasterpassMvpView.
 */
package au.com.pelriro.ui.controller.masterpass;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MasterpassPresenter_Factory<V extends MasterpassMvpView>
    implements Factory<MasterpassPresenter<V>> {
  /**
   * Runs after construction, for presenter members injected outside its constructor.
   */
  private final MembersInjector<MasterpassPresenter<V>> masterpassPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MasterpassPresenter_Factory(
      MembersInjector<MasterpassPresenter<V>> masterpassPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Checked only when assertions are enabled.
    assert masterpassPresenterMembersInjector != null;
    this.masterpassPresenterMembersInjector = masterpassPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MasterpassPresenter<V> get() {
    // No caching happens here, so two get calls yield two separate presenters.
    // MembersInjectors.injectMembers applies the injector and returns that same instance.
    return MembersInjectors.injectMembers(
        masterpassPresenterMembersInjector,
        new MasterpassPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Generic static shortcut so the caller's V is inferred at the call site.
   */
  public static <V extends MasterpassMvpView> Factory<MasterpassPresenter<V>> create(
      MembersInjector<MasterpassPresenter<V>> masterpassPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MasterpassPresenter_Factory<V>(
        masterpassPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
