/*
 * Binds DashboardMvpPresenter for injection. provideDashboardPresenter fetches a
 * DashboardPresenter from the injected Provider, passes it to
 * ControllerModule.provideDashboardPresenter and returns the result, which get() forwards. Nothing
 * is cached, so each request runs the chain again from the provider.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.dashboard.DashboardMvpPresenter;
import au.com.pelriro.ui.controller.dashboard.DashboardMvpView;
import au.com.pelriro.ui.controller.dashboard.DashboardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideDashboardPresenterFactory implements Factory<DashboardMvpPresenter<DashboardMvpView>> {
  private final ControllerModule module;

  /**
   * Source of the concrete presenter handed to the module; it is asked once per request.
   */
  private final Provider<DashboardPresenter<DashboardMvpView>> presenterProvider;

  public ControllerModule_ProvideDashboardPresenterFactory(
      ControllerModule module,
      Provider<DashboardPresenter<DashboardMvpView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public DashboardMvpPresenter<DashboardMvpView> provideDashboardPresenter() {
    // The provider is called before the module method. A null result from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideDashboardPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DashboardMvpPresenter<DashboardMvpView> get() {
    return provideDashboardPresenter();
  }
  public static Factory<DashboardMvpPresenter<DashboardMvpView>> create(
      ControllerModule module,
      Provider<DashboardPresenter<DashboardMvpView>> presenterProvider) {
    return new ControllerModule_ProvideDashboardPresenterFactory(module, presenterProvider);
  }
}
