/*
 * Supplies the dashboard's payment-details presenter typed by its MVP interface. get forwards to
 * providePresenter, which obtains a PaymentDetailsPresenter from presenterProvider, lets
 * ControllerModule.providePaymentDetailsPresenter choose the returned object and rejects null. The
 * factory holds just the module and the provider, and it re-runs both on every call.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.dashboard.details.PaymentDetailsMvpPresenter;
import au.com.pelriro.ui.controller.dashboard.details.PaymentDetailsMvpView;
import au.com.pelriro.ui.controller.dashboard.details.PaymentDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvidePaymentDetailsPresenterFactory
    implements Factory<PaymentDetailsMvpPresenter<PaymentDetailsMvpView>> {
  private final ControllerModule module;

  private final Provider<PaymentDetailsPresenter<PaymentDetailsMvpView>> presenterProvider;

  public ControllerModule_ProvidePaymentDetailsPresenterFactory(
      ControllerModule module,
      Provider<PaymentDetailsPresenter<PaymentDetailsMvpView>> presenterProvider) {
    // These asserts are active only with assertions enabled, so a null module or provider is
    // otherwise detected only at the first get.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PaymentDetailsMvpPresenter<PaymentDetailsMvpView> get() {
    return providePresenter();
  }

  public PaymentDetailsMvpPresenter<PaymentDetailsMvpView> providePresenter() {
    // The provider is queried before the module method runs, and a null result throws a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providePaymentDetailsPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
  /**
   * Static alternative to the constructor that hides the concrete class behind the Factory type.
   */
  public static Factory<PaymentDetailsMvpPresenter<PaymentDetailsMvpView>> create(
      ControllerModule module,
      Provider<PaymentDetailsPresenter<PaymentDetailsMvpView>> presenterProvider) {
    return new ControllerModule_ProvidePaymentDetailsPresenterFactory(module, presenterProvider);
  }
}
