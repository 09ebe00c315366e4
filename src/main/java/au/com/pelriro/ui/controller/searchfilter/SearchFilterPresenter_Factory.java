/*
 * Dagger factory that builds a new SearchFilterPresenter on every get() call. The three
 * constructor arguments come from their providers at that moment. The new instance is then passed
 * through the stored members injector before being returned.
 */
package au.com.pelriro.ui.controller.searchfilter;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SearchFilterPresenter_Factory<V extends SearchFilterMvpView> implements Factory<SearchFilterPresenter<V>> {
  /**
   * Applied after construction, so any field injection on the presenter happens once its
   * constructor has run.
   */
  private final MembersInjector<SearchFilterPresenter<V>> searchFilterPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SearchFilterPresenter_Factory(
      MembersInjector<SearchFilterPresenter<V>> searchFilterPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These assertions only take effect when the JVM runs with assertions enabled.
    assert searchFilterPresenterMembersInjector != null;
    this.searchFilterPresenterMembersInjector = searchFilterPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * No instance is reused; each call constructs a new presenter from fresh provider lookups.
   */
  @Override
  public SearchFilterPresenter<V> get() {
    return MembersInjectors.injectMembers(
        searchFilterPresenterMembersInjector,
        new SearchFilterPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static counterpart to the constructor that keeps the type parameter V for the caller.
   */
  public static <V extends SearchFilterMvpView> Factory<SearchFilterPresenter<V>> create(
      MembersInjector<SearchFilterPresenter<V>> searchFilterPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SearchFilterPresenter_Factory<V>(
        searchFilterPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
