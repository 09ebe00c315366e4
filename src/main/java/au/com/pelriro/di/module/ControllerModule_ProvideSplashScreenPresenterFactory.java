package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.splash.SplashScreenMvpPresenter;
import au.com.pelriro.ui.controller.splash.SplashScreenMvpView;
import au.com.pelriro.ui.controller.splash.SplashScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the SplashScreen presenter under its Mvp interface type, with module choosing the
 * returned object.
 */
public final class ControllerModule_ProvideSplashScreenPresenterFactory
    implements Factory<SplashScreenMvpPresenter<SplashScreenMvpView>> {
  private ControllerModule module;

  private Provider<SplashScreenPresenter<SplashScreenMvpView>> presenterProvider;

  @Override
  public SplashScreenMvpPresenter<SplashScreenMvpView> get() {
    return providePresenter();
  }

  /**
   * Asks presenterProvider on every call. A null from module throws NullPointerException.
   */
  public SplashScreenMvpPresenter<SplashScreenMvpView> providePresenter() {
    return Preconditions.checkNotNull(module.provideSplashScreenPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
