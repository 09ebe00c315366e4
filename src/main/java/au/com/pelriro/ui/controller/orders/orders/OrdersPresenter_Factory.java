/*
 * Dagger factory that builds OrdersPresenter instances. get() pulls a DataManager,
 * SchedulerProvider and CompositeDisposable from their providers, constructs the presenter, then
 * runs the members injector over it before returning it. create is the static entry point that
 * wraps the four providers in a new factory.
 */
package au.com.pelriro.ui.controller.orders.orders;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OrdersPresenter_Factory<V extends OrdersMvpView> implements Factory<OrdersPresenter<V>> {
  private final MembersInjector<OrdersPresenter<V>> ordersPresenterMembersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public OrdersPresenter_Factory(
      MembersInjector<OrdersPresenter<V>> ordersPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These null checks are Java asserts, so they run only when assertions are enabled. Otherwise
    // a null argument surfaces later, when get() uses it.
    assert ordersPresenterMembersInjector != null;
    this.ordersPresenterMembersInjector = ordersPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public OrdersPresenter<V> get() {
    // Each call builds a new presenter and calls get() on every provider again, so whether
    // dependencies are shared depends on the providers' scopes. Member injection runs only after
    // construction, so injected fields are still unset while the constructor runs.
    return MembersInjectors.injectMembers(
        ordersPresenterMembersInjector,
        new OrdersPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * The caller picks the type parameter V, and the factory never inspects it beyond passing it to
   * the presenter type.
   */
  public static <V extends OrdersMvpView> Factory<OrdersPresenter<V>> create(
      MembersInjector<OrdersPresenter<V>> ordersPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new OrdersPresenter_Factory<V>(
        ordersPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
