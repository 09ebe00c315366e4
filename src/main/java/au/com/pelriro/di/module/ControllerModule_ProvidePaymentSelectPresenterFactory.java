/*
 * Builds the payment selection presenter for the dependency graph, exposed as
 * PaymentSelectMvpPresenter over PaymentSelectMvpView. A call to get goes through
 * providePresenter, which fetches a PaymentSelectPresenter from the injected provider and passes
 * it to ControllerModule's providePaymentSelectPresenter.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.checkout.paymentselect.PaymentSelectMvpPresenter;
import au.com.pelriro.ui.controller.checkout.paymentselect.PaymentSelectMvpView;
import au.com.pelriro.ui.controller.checkout.paymentselect.PaymentSelectPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvidePaymentSelectPresenterFactory
    implements Factory<PaymentSelectMvpPresenter<PaymentSelectMvpView>> {
  private final ControllerModule module;

  /**
   * Source of the concrete presenter, queried again on every get, so whether instances are shared
   * depends on how this provider is bound.
   */
  private final Provider<PaymentSelectPresenter<PaymentSelectMvpView>> presenterProvider;

  public ControllerModule_ProvidePaymentSelectPresenterFactory(
      ControllerModule module,
      Provider<PaymentSelectPresenter<PaymentSelectMvpView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PaymentSelectMvpPresenter<PaymentSelectMvpView> get() {
    return providePresenter();
  }

  public PaymentSelectMvpPresenter<PaymentSelectMvpView> providePresenter() {
    // Preconditions.checkNotNull returns the module's result unchanged, or throws
    // NullPointerException with this message when it is null.
    return Preconditions.checkNotNull(
        module.providePaymentSelectPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, taking the same module and provider.
   */
  public static Factory<PaymentSelectMvpPresenter<PaymentSelectMvpView>>
      create(
          ControllerModule module,
          Provider<PaymentSelectPresenter<PaymentSelectMvpView>> presenterProvider) {
    return new ControllerModule_ProvidePaymentSelectPresenterFactory(module, presenterProvider);
  }
}
