/*
 * Builds SaleItemsPresenter instances for Dagger. Each get() asks its three providers for the data
 * manager, scheduler provider and composite disposable, passes them to a new presenter's
 * constructor, then runs the members injector on that presenter before returning it. No instance
 * is cached here, so each call yields a new presenter. The static create method wraps the
 * constructor so callers receive the result as the Factory interface.
 */
package au.com.pelriro.ui.controller.saleitems;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SaleItemsPresenter_Factory<V extends SaleItemsMvpView>
    implements Factory<SaleItemsPresenter<V>> {
  private final MembersInjector<SaleItemsPresenter<V>> saleItemsPresenterMembersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SaleItemsPresenter_Factory(
      MembersInjector<SaleItemsPresenter<V>> saleItemsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These null checks only run when assertions are enabled; otherwise a null provider is stored
    // and fails on the first get().
    assert saleItemsPresenterMembersInjector != null;
    this.saleItemsPresenterMembersInjector = saleItemsPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SaleItemsPresenter<V> get() {
    // Constructor arguments are supplied first and field or method injection runs afterwards on
    // the finished object, which injectMembers then returns.
    return MembersInjectors.injectMembers(
        saleItemsPresenterMembersInjector,
        new SaleItemsPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * The type parameter V lets the same factory serve any view type that extends SaleItemsMvpView.
   */
  public static <V extends SaleItemsMvpView> Factory<SaleItemsPresenter<V>> create(
      MembersInjector<SaleItemsPresenter<V>> saleItemsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SaleItemsPresenter_Factory<V>(
        saleItemsPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
