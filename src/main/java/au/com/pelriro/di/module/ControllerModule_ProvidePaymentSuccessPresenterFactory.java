/*
 * Puts the payment success presenter into the dependency graph under its MVP interface type. The
 * factory keeps the module and a provider of the concrete PaymentSuccessPresenter. Each get asks
 * the provider for an instance, lets the module's providePaymentSuccessPresenter adapt it, and
 * rejects a null result.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.checkout.paymentsuccess.PaymentSuccessMvpPresenter;
import au.com.pelriro.ui.controller.checkout.paymentsuccess.PaymentSuccessMvpView;
import au.com.pelriro.ui.controller.checkout.paymentsuccess.PaymentSuccessPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvidePaymentSuccessPresenterFactory
    implements Factory<PaymentSuccessMvpPresenter<PaymentSuccessMvpView>> {
  private final ControllerModule module;

  private final Provider<PaymentSuccessPresenter<PaymentSuccessMvpView>> presenterProvider;

  /**
   * These preconditions are asserts, enforced only when the JVM runs with assertions enabled;
   * otherwise a null argument fails later, at the first get.
   */
  public ControllerModule_ProvidePaymentSuccessPresenterFactory(
      ControllerModule module,
      Provider<PaymentSuccessPresenter<PaymentSuccessMvpView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PaymentSuccessMvpPresenter<PaymentSuccessMvpView> get() {
    // No caching at this level: every call repeats the provider and module calls.
    return providePresenter();
  }

  public PaymentSuccessMvpPresenter<PaymentSuccessMvpView> providePresenter() {
    return Preconditions.checkNotNull(module.providePaymentSuccessPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaymentSuccessMvpPresenter<PaymentSuccessMvpView>>
      create(
          ControllerModule module,
          Provider<PaymentSuccessPresenter<PaymentSuccessMvpView>> presenterProvider) {
    return new ControllerModule_ProvidePaymentSuccessPresenterFactory(module, presenterProvider);
  }
}
