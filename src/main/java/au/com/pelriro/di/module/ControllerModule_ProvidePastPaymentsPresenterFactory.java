/*
 * Supplies the past-payments presenter used on the dashboard as a PastPaymentsMvpPresenter. On
 * each get it takes a PastPaymentsPresenter from presenterProvider, passes it through
 * ControllerModule.providePastPaymentsPresenter and returns the result after a null check. Nothing
 * is memoised, so repeated gets invoke the provider and the module again.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.dashboard.pastpayments.PastPaymentsMvpPresenter;
import au.com.pelriro.ui.controller.dashboard.pastpayments.PastPaymentsMvpView;
import au.com.pelriro.ui.controller.dashboard.pastpayments.PastPaymentsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvidePastPaymentsPresenterFactory
    implements Factory<PastPaymentsMvpPresenter<PastPaymentsMvpView>> {
  private final ControllerModule module;

  private final Provider<PastPaymentsPresenter<PastPaymentsMvpView>> presenterProvider;

  public ControllerModule_ProvidePastPaymentsPresenterFactory(
      ControllerModule module,
      Provider<PastPaymentsPresenter<PastPaymentsMvpView>> presenterProvider) {
    // These asserts only check for null when assertions are enabled. In a normal run a null
    // argument surfaces inside providePresenter.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PastPaymentsMvpPresenter<PastPaymentsMvpView> get() {
    return providePresenter();
  }

  public PastPaymentsMvpPresenter<PastPaymentsMvpView> providePresenter() {
    // If the module returns null, this throws a NullPointerException with the given message
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(
        module.providePastPaymentsPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
  /**
   * Static factory matching the constructor, returning the instance typed as Factory.
   */
  public static Factory<PastPaymentsMvpPresenter<PastPaymentsMvpView>> create(
      ControllerModule module,
      Provider<PastPaymentsPresenter<PastPaymentsMvpView>> presenterProvider) {
    return new ControllerModule_ProvidePastPaymentsPresenterFactory(module, presenterProvider);
  }
}
