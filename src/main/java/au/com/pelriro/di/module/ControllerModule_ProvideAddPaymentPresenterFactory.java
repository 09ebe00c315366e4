/*
 * Binds AddPaymentMvpPresenter for injection. Each get() delegates to provideAddPaymentPresenter,
 * which fetches an AddPaymentPresenter from the Provider and hands it to
 * ControllerModule.provideAddPaymentPresenter. The module and provider are fixed at construction
 * and shared by all calls.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.checkout.addpayment.AddPaymentMvpPresenter;
import au.com.pelriro.ui.controller.checkout.addpayment.AddPaymentMvpView;
import au.com.pelriro.ui.controller.checkout.addpayment.AddPaymentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideAddPaymentPresenterFactory implements Factory<AddPaymentMvpPresenter<AddPaymentMvpView>> {
  private final ControllerModule module;
  private final Provider<AddPaymentPresenter<AddPaymentMvpView>> presenterProvider;

  public ControllerModule_ProvideAddPaymentPresenterFactory(ControllerModule module, Provider<AddPaymentPresenter<AddPaymentMvpView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public AddPaymentMvpPresenter<AddPaymentMvpView> provideAddPaymentPresenter() {
    // The provider is queried before the module method runs. A null return from the module throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideAddPaymentPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Gives the same result as calling provideAddPaymentPresenter directly.
   */
  @Override
  public AddPaymentMvpPresenter<AddPaymentMvpView> get() {
    return provideAddPaymentPresenter();
  }

  public static Factory<AddPaymentMvpPresenter<AddPaymentMvpView>> create(ControllerModule module, Provider<AddPaymentPresenter<AddPaymentMvpView>> presenterProvider) {
    return new ControllerModule_ProvideAddPaymentPresenterFactory(module, presenterProvider);
  }
}
