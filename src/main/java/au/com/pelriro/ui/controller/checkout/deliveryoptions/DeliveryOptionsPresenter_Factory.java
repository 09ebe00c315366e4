/*
 * Builds delivery options presenters for Dagger. Each call to get constructs a new presenter from
 * the current values of the DataManager, SchedulerProvider and CompositeDisposable providers. It
 * then runs the members injector on that presenter before returning it, and newInstance is a
 * static shortcut to the constructor.
 */
package au.com.pelriro.ui.controller.checkout.deliveryoptions;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DeliveryOptionsPresenter_Factory<V extends DeliveryOptionsMvpView> implements Factory<DeliveryOptionsPresenter<V>> {
  private final MembersInjector<DeliveryOptionsPresenter<V>> deliveryOptionsPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public DeliveryOptionsPresenter_Factory(
      MembersInjector<DeliveryOptionsPresenter<V>> deliveryOptionsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These asserts reject null dependencies only when the JVM runs with assertions enabled;
    // otherwise a null is stored unchecked.
    assert deliveryOptionsPresenterMembersInjector != null;
    this.deliveryOptionsPresenterMembersInjector = deliveryOptionsPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public DeliveryOptionsPresenter<V> get() {
    return createPresenter();
  }

  public DeliveryOptionsPresenter<V> createPresenter() {
    // Constructor injection happens first, then field and method injection through the members
    // injector, and the injected presenter is what get returns.
    return MembersInjectors.<DeliveryOptionsPresenter<V>>injectMembers(
        deliveryOptionsPresenterMembersInjector,
        new DeliveryOptionsPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Returns the same factory as the constructor, typed as Factory so callers need not name this
   * class.
   */
  public static <V extends DeliveryOptionsMvpView> Factory<DeliveryOptionsPresenter<V>> newInstance(
      MembersInjector<DeliveryOptionsPresenter<V>> deliveryOptionsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DeliveryOptionsPresenter_Factory<V>(
        deliveryOptionsPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
