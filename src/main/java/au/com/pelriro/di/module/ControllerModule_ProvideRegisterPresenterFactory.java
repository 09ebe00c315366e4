/*
 * Hands the registration presenter to the dependency graph as RegisterMvpPresenter over
 * RegisterMvpView. get delegates to providePresenter, which takes a RegisterPresenter from the
 * injected provider and passes it through ControllerModule's provideRegisterPresenter.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.register.RegisterMvpPresenter;
import au.com.pelriro.ui.controller.register.RegisterMvpView;
import au.com.pelriro.ui.controller.register.RegisterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideRegisterPresenterFactory
    implements Factory<RegisterMvpPresenter<RegisterMvpView>> {
  private final ControllerModule module;

  /**
   * Supplier of the concrete presenter, read once per get.
   */
  private final Provider<RegisterPresenter<RegisterMvpView>> presenterProvider;

  public ControllerModule_ProvideRegisterPresenterFactory(
      ControllerModule module,
      Provider<RegisterPresenter<RegisterMvpView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RegisterMvpPresenter<RegisterMvpView> get() {
    return providePresenter();
  }

  public RegisterMvpPresenter<RegisterMvpView> providePresenter() {
    // Returns the module's result as is; if it is null, checkNotNull throws NullPointerException
    // with the message below instead of returning.
    return Preconditions.checkNotNull(
        module.provideRegisterPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor directly.
   */
  public static Factory<RegisterMvpPresenter<RegisterMvpView>>
      create(
          ControllerModule module,
          Provider<RegisterPresenter<RegisterMvpView>> presenterProvider) {
    return new ControllerModule_ProvideRegisterPresenterFactory(module, presenterProvider);
  }
}
