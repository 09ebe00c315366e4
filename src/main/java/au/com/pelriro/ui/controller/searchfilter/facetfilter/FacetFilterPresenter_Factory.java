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
  private MembersInjector<FacetFilterPresenter<V>> facetFilterPresenterMembersInjector;

  private Provider<DataManager> dataManagerProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Factory is implemented raw, so this returns Object; use createPresenter for the typed
   * presenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Every call builds a new presenter, asking each provider once, and runs members injection on it
   * before returning it.
   */
  public FacetFilterPresenter<V> createPresenter() {
    return MembersInjectors.injectMembers(
            facetFilterPresenterMembersInjector,
            new FacetFilterPresenter<V>(
                dataManagerProvider.get(),
                schedulerProvider.get(),
                compositeDisposableProvider.get()));
  }
}
