/*
 * Supplies the VisaCheckoutPresenter from the base UI package to the dependency graph, typed as
 * VisaCheckoutMvpPresenter over VisaCheckoutMvpView. Every get fetches one from the injected
 * provider and passes it to ControllerModule's provideVisaCheckoutPresenter. It returns that
 * result if it is not null.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.base.VisaCheckoutMvpPresenter;
import au.com.pelriro.ui.base.VisaCheckoutMvpView;
import au.com.pelriro.ui.base.VisaCheckoutPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideVisaCheckoutPresenterFactory
    implements Factory<VisaCheckoutMvpPresenter<VisaCheckoutMvpView>> {
  private final ControllerModule module;

  /**
   * Source of the concrete presenter given to the module.
   */
  private final Provider<VisaCheckoutPresenter<VisaCheckoutMvpView>> presenterProvider;

  public ControllerModule_ProvideVisaCheckoutPresenterFactory(
      ControllerModule module,
      Provider<VisaCheckoutPresenter<VisaCheckoutMvpView>> presenterProvider) {
    // These are asserts, so they are enforced only when assertions are enabled; otherwise a null
    // slips through to the first get.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public VisaCheckoutMvpPresenter<VisaCheckoutMvpView> get() {
    return providePresenter();
  }

  public VisaCheckoutMvpPresenter<VisaCheckoutMvpView> providePresenter() {
    // Throws NullPointerException with the message below when the module returns null.
    return Preconditions.checkNotNull(module.provideVisaCheckoutPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that calls the constructor.
   */
  public static Factory<VisaCheckoutMvpPresenter<VisaCheckoutMvpView>>
      create(
          ControllerModule module,
          Provider<VisaCheckoutPresenter<VisaCheckoutMvpView>> presenterProvider) {
    return new ControllerModule_ProvideVisaCheckoutPresenterFactory(module, presenterProvider);
  }
}
