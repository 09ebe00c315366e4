/*
 * Builds BannerFiltersPresenter instances for Dagger. Each get call takes a data manager, a
 * scheduler provider and a composite disposable from the stored providers and builds a presenter
 * with them. It then runs the members injector on that presenter and returns it. The static create
 * method only wraps the four providers in a new factory.
 */
package au.com.pelriro.ui.controller.bannerfilter;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BannerFiltersPresenter_Factory<V extends BannerFiltersMvpView>
    implements Factory<BannerFiltersPresenter<V>> {
  /**
   * Applies any field or method injection to a presenter after its constructor has run in get.
   */
  private final MembersInjector<BannerFiltersPresenter<V>> bannerFiltersPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public BannerFiltersPresenter_Factory(
      MembersInjector<BannerFiltersPresenter<V>> bannerFiltersPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These checks run only when Java assertions are enabled, so in a normal run a null argument
    // is stored unchecked.
    assert bannerFiltersPresenterMembersInjector != null;
    this.bannerFiltersPresenterMembersInjector = bannerFiltersPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public BannerFiltersPresenter<V> get() {
    // Every provider is asked once per call, so each new presenter gets whatever instances the
    // providers' scoping yields at that moment.
    return MembersInjectors.injectMembers(
        bannerFiltersPresenterMembersInjector,
        new BannerFiltersPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  @SuppressWarnings("unused")
  public static <V extends BannerFiltersMvpView> Factory<BannerFiltersPresenter<V>> create(
      MembersInjector<BannerFiltersPresenter<V>> bannerFiltersPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BannerFiltersPresenter_Factory<V>(
        bannerFiltersPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
