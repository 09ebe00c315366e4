/*
 * Supplies the SMS-verification presenter used in the Ourpay checkout flow, typed by its MVP
 * interface. get delegates to providePresenter, which fetches an OurpaySMSVerificationPresenter
 * from presenterProvider and passes it to ControllerModule.provideOurpaySMSVerificationPresenter.
 * The value is null-checked before it is returned. Every call repeats this sequence, because the
 * factory stores only the module and the provider.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.checkout.ourpay.OurpaySMSVerificationMvpPresenter;
import au.com.pelriro.ui.controller.checkout.ourpay.OurpaySMSVerificationMvpView;
import au.com.pelriro.ui.controller.checkout.ourpay.OurpaySMSVerificationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideOurpaySMSVerificationPresenterFactory implements Factory<OurpaySMSVerificationMvpPresenter<OurpaySMSVerificationMvpView>> {
  private final ControllerModule module;
  private final Provider<OurpaySMSVerificationPresenter<OurpaySMSVerificationMvpView>> presenterProvider;

  public ControllerModule_ProvideOurpaySMSVerificationPresenterFactory(
      ControllerModule module, Provider<OurpaySMSVerificationPresenter<OurpaySMSVerificationMvpView>> presenterProvider) {
    // The asserts reject null only when the JVM runs with assertions enabled. Otherwise a null is
    // stored and fails at the first get call.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OurpaySMSVerificationMvpPresenter<OurpaySMSVerificationMvpView> get() {
    return providePresenter();
  }

  public OurpaySMSVerificationMvpPresenter<OurpaySMSVerificationMvpView> providePresenter() {
    // Any exception from the provider propagates before the module is reached, and a null from the
    // module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideOurpaySMSVerificationPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor, but it exposes only the Factory interface.
   */
  public static Factory<OurpaySMSVerificationMvpPresenter<OurpaySMSVerificationMvpView>> create(
      ControllerModule module, Provider<OurpaySMSVerificationPresenter<OurpaySMSVerificationMvpView>> presenterProvider) {
    return new ControllerModule_ProvideOurpaySMSVerificationPresenterFactory(module, presenterProvider);
  }
}
