/*
 * Supplies the payment plans presenter, typed by its MVP interface, to the dependency graph. Each
 * get call pulls a concrete PaymentPlansPresenter from the injected provider, hands it to
 * ControllerModule's providePaymentPlansPresenter, and returns the result only if it is not null.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.dashboard.paymentplans.PaymentPlansMvpPresenter;
import au.com.pelriro.ui.controller.dashboard.paymentplans.PaymentPlansMvpView;
import au.com.pelriro.ui.controller.dashboard.paymentplans.PaymentPlansPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvidePaymentPlansPresenterFactory
    implements Factory<PaymentPlansMvpPresenter<PaymentPlansMvpView>> {
  /**
   * Module whose provide method turns the concrete presenter into the interface type; the factory
   * holds it for its whole lifetime.
   */
  private final ControllerModule module;

  private final Provider<PaymentPlansPresenter<PaymentPlansMvpView>> presenterProvider;

  /**
   * Both arguments are checked with assert, which runs only when JVM assertions are enabled.
   */
  public ControllerModule_ProvidePaymentPlansPresenterFactory(
      ControllerModule module,
      Provider<PaymentPlansPresenter<PaymentPlansMvpView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PaymentPlansMvpPresenter<PaymentPlansMvpView> get() {
    return providePresenter();
  }

  public PaymentPlansMvpPresenter<PaymentPlansMvpView> providePresenter() {
    // The provider is asked first, so its presenter exists before the module method runs; a null
    // from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePaymentPlansPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<PaymentPlansMvpPresenter<PaymentPlansMvpView>> create(
      ControllerModule module,
      Provider<PaymentPlansPresenter<PaymentPlansMvpView>> presenterProvider) {
    return new ControllerModule_ProvidePaymentPlansPresenterFactory(module, presenterProvider);
  }
}
