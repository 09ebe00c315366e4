/*
 * Supplies PaymentSelectPresenter instances for dependency injection. get builds a new presenter
 * from the current values of the data manager, scheduler and disposable providers, then runs the
 * members injector on it before returning it; create is a static shortcut to the constructor.
 */
package au.com.pelriro.ui.controller.checkout.paymentselect;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PaymentSelectPresenter_Factory<V extends PaymentSelectMvpView>
    implements Factory<PaymentSelectPresenter<V>> {
  private final MembersInjector<PaymentSelectPresenter<V>> paymentSelectPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PaymentSelectPresenter_Factory(
      MembersInjector<PaymentSelectPresenter<V>> paymentSelectPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These asserts check anything only when the JVM runs with assertions enabled; otherwise a
    // null argument is stored as is.
    assert paymentSelectPresenterMembersInjector != null;
    this.paymentSelectPresenterMembersInjector = paymentSelectPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PaymentSelectPresenter<V> get() {
    // Each call asks every provider again, so each new presenter receives whatever those providers
    // return at that moment.
    return MembersInjectors.injectMembers(
        this.paymentSelectPresenterMembersInjector,
        new PaymentSelectPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Leaves the type variable V open, so one factory type serves any PaymentSelectMvpView subtype
   * the caller binds.
   */
  public static <V extends PaymentSelectMvpView> Factory<PaymentSelectPresenter<V>> create(
      MembersInjector<PaymentSelectPresenter<V>> paymentSelectPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PaymentSelectPresenter_Factory<V>(
        paymentSelectPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
