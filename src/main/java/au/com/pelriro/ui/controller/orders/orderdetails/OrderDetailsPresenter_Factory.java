/*
 * Builds order-details presenters for Dagger. Each request constructs a new OrderDetailsPresenter
 * from a data manager, a scheduler provider and a composite disposable taken from the stored
 * providers. It then passes the presenter through a members injector for field injection before
 * returning it. create wires the four dependencies into a factory, and get delegates to
 * createPresenter.
 */
package au.com.pelriro.ui.controller.orders.orderdetails;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OrderDetailsPresenter_Factory<V extends OrderDetailsMvpView>
    implements Factory {
  private final MembersInjector<OrderDetailsPresenter<V>> orderDetailsPresenterMembersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;
  /**
   * Returns Object because the class implements Factory without a type argument; callers holding
   * the typed Factory from create still receive an OrderDetailsPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  public OrderDetailsPresenter_Factory(
      MembersInjector<OrderDetailsPresenter<V>> orderDetailsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise a null provider shows
    // up later as a NullPointerException in createPresenter.
    assert orderDetailsPresenterMembersInjector != null;
    this.orderDetailsPresenterMembersInjector = orderDetailsPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Constructor dependencies are fetched first and member injection follows, so injected fields
   * are not yet set while the presenter's constructor runs.
   */
  public OrderDetailsPresenter<V> createPresenter() {
    return MembersInjectors.injectMembers(
        orderDetailsPresenterMembersInjector,
        new OrderDetailsPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static <V extends OrderDetailsMvpView> Factory<OrderDetailsPresenter<V>> create(
      MembersInjector<OrderDetailsPresenter<V>> orderDetailsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new OrderDetailsPresenter_Factory<V>(
        orderDetailsPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
