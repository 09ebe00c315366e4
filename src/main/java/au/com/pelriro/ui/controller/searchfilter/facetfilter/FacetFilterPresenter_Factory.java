/*
 * Builds FacetFilterPresenter objects for Dagger injection. Each call to get or createPresenter
 * reads the data manager, scheduler and composite disposable providers, passes those values to the
 * presenter's constructor, then runs the members injector on the new presenter. Whether two
 * presenters share a dependency depends on how each provider is scoped.
 */
package au.com.pelriro.ui.controller.searchfilter.facetfilter;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FacetFilterPresenter_Factory<V extends FacetFilterMvpView>
        implements Factory {
  private final MembersInjector<FacetFilterPresenter<V>> facetFilterPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FacetFilterPresenter_Factory(
      MembersInjector<FacetFilterPresenter<V>> facetFilterPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, on the first get.
    assert facetFilterPresenterMembersInjector != null;
    this.facetFilterPresenterMembersInjector = facetFilterPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public FacetFilterPresenter<V> createPresenter() {
    // Member injection runs after the constructor, so injected fields are filled before the
    // presenter is handed out.
    return MembersInjectors.injectMembers(
            facetFilterPresenterMembersInjector,
            new FacetFilterPresenter<V>(
                dataManagerProvider.get(),
                schedulerProvider.get(),
                compositeDisposableProvider.get()));
  }

  /**
   * The type parameter is inferred from the injector passed in, so callers do not name V.
   */
  public static <V extends FacetFilterMvpView> Factory<FacetFilterPresenter<V>> create(
      MembersInjector<FacetFilterPresenter<V>> facetFilterPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FacetFilterPresenter_Factory<>(facetFilterPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
