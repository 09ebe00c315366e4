/*
 * Builds CheckoutHostPresenter objects for Dagger. Each get() takes a data manager, scheduler
 * provider and composite disposable from their providers, passes them to a new presenter's
 * constructor, then runs the members injector on that presenter before returning it. No instance
 * is cached, so every call yields a new presenter.
 */
package au.com.pelriro.ui.controller.checkout.checkouthost;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CheckoutHostPresenter_Factory<V extends CheckoutHostMvpView>
    implements Factory {
  private final MembersInjector<CheckoutHostPresenter<V>> checkoutHostPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CheckoutHostPresenter_Factory(
      MembersInjector<CheckoutHostPresenter<V>> checkoutHostPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    assert checkoutHostPresenterMembersInjector != null;
    this.checkoutHostPresenterMembersInjector = checkoutHostPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Declared to return Object because the class implements the raw Factory type; it only delegates
   * to createPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  public CheckoutHostPresenter<V> createPresenter() {
    // Constructor arguments are supplied first and field injection runs second, so injected
    // members are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        checkoutHostPresenterMembersInjector,
        new CheckoutHostPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * V is fixed by the caller's target type; the instance is handed back as a typed Factory of
   * presenters.
   */
  public static <V extends CheckoutHostMvpView> Factory<CheckoutHostPresenter<V>> create(
      MembersInjector<CheckoutHostPresenter<V>> checkoutHostPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CheckoutHostPresenter_Factory<>(checkoutHostPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
