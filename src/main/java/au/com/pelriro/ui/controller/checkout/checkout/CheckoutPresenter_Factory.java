/*
 * Builds a CheckoutPresenter for dependency injection. Each get() call asks its three providers
 * for a DataManager, a SchedulerProvider and a CompositeDisposable, passes them to the presenter's
 * constructor, then runs the members injector on the new instance before returning it. The static
 * create method is a typed shortcut to the constructor.
 */
package au.com.pelriro.ui.controller.checkout.checkout;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * V ties the presenter to any view type extending CheckoutMvpView, so one factory class serves
 * each such view.
 */
public final class CheckoutPresenter_Factory<V extends CheckoutMvpView> implements Factory<CheckoutPresenter<V>> {
  private final MembersInjector<CheckoutPresenter<V>> checkoutPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CheckoutPresenter_Factory(
      MembersInjector<CheckoutPresenter<V>> checkoutPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later inside get().
    assert checkoutPresenterMembersInjector != null;
    this.checkoutPresenterMembersInjector = checkoutPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CheckoutPresenter<V> get() {
    // Constructor arguments are supplied first and member injection runs second, on the already
    // constructed instance.
    return MembersInjectors.injectMembers(
        checkoutPresenterMembersInjector,
        new CheckoutPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Lets callers obtain the factory with V inferred from the argument types.
   */
  public static <V extends CheckoutMvpView> Factory<CheckoutPresenter<V>> create(
      MembersInjector<CheckoutPresenter<V>> checkoutPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CheckoutPresenter_Factory<V>(
        checkoutPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
