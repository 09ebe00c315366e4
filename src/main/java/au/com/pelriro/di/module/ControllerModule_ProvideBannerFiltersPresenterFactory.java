/*
 * Supplies BannerFiltersMvpPresenter for injection. Each get() call runs
 * provideBannerFiltersPresenter, which takes a BannerFiltersPresenter from the stored Provider,
 * passes it to ControllerModule.provideBannerFiltersPresenter and returns the module's answer
 * after a null check. The module and provider are set once in the constructor and never change.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.bannerfilter.BannerFiltersMvpPresenter;
import au.com.pelriro.ui.controller.bannerfilter.BannerFiltersMvpView;
import au.com.pelriro.ui.controller.bannerfilter.BannerFiltersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideBannerFiltersPresenterFactory implements Factory<BannerFiltersMvpPresenter<BannerFiltersMvpView>> {
  private final ControllerModule module;
  private final Provider<BannerFiltersPresenter<BannerFiltersMvpView>> presenterProvider;

  public ControllerModule_ProvideBannerFiltersPresenterFactory(ControllerModule module, Provider<BannerFiltersPresenter<BannerFiltersMvpView>> presenterProvider) {
    // Assertions are off by default in the JVM, so these checks may not run. A null here then
    // shows up later as a NullPointerException inside provideBannerFiltersPresenter.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public BannerFiltersMvpPresenter<BannerFiltersMvpView> provideBannerFiltersPresenter() {
    return Preconditions.checkNotNull(module.provideBannerFiltersPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BannerFiltersMvpPresenter<BannerFiltersMvpView> get() {
    return provideBannerFiltersPresenter();
  }

  public static Factory<BannerFiltersMvpPresenter<BannerFiltersMvpView>> create(ControllerModule module, Provider<BannerFiltersPresenter<BannerFiltersMvpView>> presenterProvider) {
    return new ControllerModule_ProvideBannerFiltersPresenterFactory(module, presenterProvider);
  }
}
