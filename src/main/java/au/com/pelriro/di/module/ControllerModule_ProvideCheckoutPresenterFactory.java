/*
 * Binds CheckoutMvpPresenter for injection by feeding a CheckoutPresenter from the stored Provider
 * into ControllerModule.provideCheckoutPresenter whenever get() is called. The constructor just
 * keeps both references. Every request pulls a new value from the provider, calls the module
 * method again, and refuses a null result.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.checkout.checkout.CheckoutMvpPresenter;
import au.com.pelriro.ui.controller.checkout.checkout.CheckoutMvpView;
import au.com.pelriro.ui.controller.checkout.checkout.CheckoutPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideCheckoutPresenterFactory implements Factory<CheckoutMvpPresenter<CheckoutMvpView>> {
  private final ControllerModule module;
  private final Provider<CheckoutPresenter<CheckoutMvpView>> presenterProvider;

  public ControllerModule_ProvideCheckoutPresenterFactory(ControllerModule module, Provider<CheckoutPresenter<CheckoutMvpView>> presenterProvider) {
    assert module != null;
    this.module = module;
    // With assertions disabled this check is skipped, and a null provider fails at
    // presenterProvider.get() instead.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public CheckoutMvpPresenter<CheckoutMvpView> provideCheckoutPresenter() {
    return Preconditions.checkNotNull(module.provideCheckoutPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Delegates to provideCheckoutPresenter so both paths share the null check.
   */
  @Override
  public CheckoutMvpPresenter<CheckoutMvpView> get() {
    return provideCheckoutPresenter();
  }

  public static Factory<CheckoutMvpPresenter<CheckoutMvpView>> create(ControllerModule module, Provider<CheckoutPresenter<CheckoutMvpView>> presenterProvider) {
    return new ControllerModule_ProvideCheckoutPresenterFactory(module, presenterProvider);
  }
}
