/*
 * Supplies the forgot-password presenter typed by its MVP interface. get delegates to
 * providePresenter, which fetches a ForgotPasswordPresenter from presenterProvider and passes it
 * through ControllerModule.provideForgotPasswordPresenter. The module method decides what is
 * returned, either that instance or something else. Each call runs the whole chain again because
 * the factory keeps no result.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.forgotpassword.ForgotPasswordMvpPresenter;
import au.com.pelriro.ui.controller.forgotpassword.ForgotPasswordMvpView;
import au.com.pelriro.ui.controller.forgotpassword.ForgotPasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideForgotPasswordPresenterFactory implements Factory<ForgotPasswordMvpPresenter<ForgotPasswordMvpView>> {
  private final ControllerModule module;
  private final Provider<ForgotPasswordPresenter<ForgotPasswordMvpView>> presenterProvider;

  public ControllerModule_ProvideForgotPasswordPresenterFactory(
      ControllerModule module, Provider<ForgotPasswordPresenter<ForgotPasswordMvpView>> presenterProvider) {
    // Without the -ea flag these checks are skipped, and a null module or provider is caught only
    // at the first get call.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ForgotPasswordMvpPresenter<ForgotPasswordMvpView> get() {
    return providePresenter();
  }

  public ForgotPasswordMvpPresenter<ForgotPasswordMvpView> providePresenter() {
    // The provider is called first, so if it throws, the module method is never reached.
    return Preconditions.checkNotNull(
        module.provideForgotPasswordPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor. It returns the instance typed as Factory so callers
   * depend only on get.
   */
  public static Factory<ForgotPasswordMvpPresenter<ForgotPasswordMvpView>> create(
      ControllerModule module, Provider<ForgotPasswordPresenter<ForgotPasswordMvpView>> presenterProvider) {
    return new ControllerModule_ProvideForgotPasswordPresenterFactory(module, presenterProvider);
  }
}
