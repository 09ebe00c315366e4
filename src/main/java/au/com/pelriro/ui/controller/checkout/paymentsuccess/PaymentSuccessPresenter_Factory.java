/*
 * Supplies PaymentSuccessPresenter instances for dependency injection. get constructs a fresh
 * presenter from the current data manager, scheduler and disposable provider values, then passes
 * it through the members injector and returns it; create is a static way to build the factory.
 */
package au.com.pelriro.ui.controller.checkout.paymentsuccess;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PaymentSuccessPresenter_Factory<V extends PaymentSuccessMvpView>
    implements Factory<PaymentSuccessPresenter<V>> {
  /**
   * Applied to each new presenter after construction, for any members injected outside the
   * constructor.
   */
  private final MembersInjector<PaymentSuccessPresenter<V>> paymentSuccessPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PaymentSuccessPresenter_Factory(
      MembersInjector<PaymentSuccessPresenter<V>> paymentSuccessPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These asserts take effect only with assertions enabled; without them, null arguments are
    // stored unchecked.
    assert paymentSuccessPresenterMembersInjector != null;
    this.paymentSuccessPresenterMembersInjector = paymentSuccessPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PaymentSuccessPresenter<V> get() {
    // Each get constructs a new presenter, so this factory never hands out the same instance
    // twice.
    return MembersInjectors.injectMembers(
        this.paymentSuccessPresenterMembersInjector,
        new PaymentSuccessPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * V stays open, so the same factory type serves any PaymentSuccessMvpView subtype.
   */
  public static <V extends PaymentSuccessMvpView> Factory<PaymentSuccessPresenter<V>> create(
      MembersInjector<PaymentSuccessPresenter<V>> paymentSuccessPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PaymentSuccessPresenter_Factory<V>(
        paymentSuccessPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
