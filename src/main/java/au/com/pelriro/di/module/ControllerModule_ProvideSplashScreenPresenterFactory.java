/*
 * Provides the splash screen presenter, typed by its MVP interface, to the dependency graph. Each
 * get takes a SplashScreenPresenter from the stored provider. It returns what ControllerModule's
 * provideSplashScreenPresenter makes of it, after checking that value is not null.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.splash.SplashScreenMvpPresenter;
import au.com.pelriro.ui.controller.splash.SplashScreenMvpView;
import au.com.pelriro.ui.controller.splash.SplashScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideSplashScreenPresenterFactory
    implements Factory<SplashScreenMvpPresenter<SplashScreenMvpView>> {
  private final ControllerModule module;

  /**
   * Yields the presenter that is passed to the module method.
   */
  private final Provider<SplashScreenPresenter<SplashScreenMvpView>> presenterProvider;

  public ControllerModule_ProvideSplashScreenPresenterFactory(
      ControllerModule module,
      Provider<SplashScreenPresenter<SplashScreenMvpView>> presenterProvider) {
    // These assert checks run only when JVM assertions are enabled.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SplashScreenMvpPresenter<SplashScreenMvpView> get() {
    return providePresenter();
  }

  public SplashScreenMvpPresenter<SplashScreenMvpView> providePresenter() {
    // checkNotNull returns the value unchanged or throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(module.provideSplashScreenPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
  /**
   * Static form of the constructor.
   */
  public static Factory<SplashScreenMvpPresenter<SplashScreenMvpView>> create(
      ControllerModule module,
      Provider<SplashScreenPresenter<SplashScreenMvpView>> presenterProvider) {
    return new ControllerModule_ProvideSplashScreenPresenterFactory(module, presenterProvider);
  }
}
