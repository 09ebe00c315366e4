/*
 * Supplies the shops presenter to the dependency graph as ShopsMvpPresenter over ShopsMvpView. On
 * each get it turns a ShopsPresenter from the injected provider into that type through
 * ControllerModule's provideShopPresenter.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.shops.ShopsMvpPresenter;
import au.com.pelriro.ui.controller.shops.ShopsMvpView;
import au.com.pelriro.ui.controller.shops.ShopsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideShopPresenterFactory
    implements Factory<ShopsMvpPresenter<ShopsMvpView>> {
  private final ControllerModule module;

  /**
   * Source of the concrete presenter, read again on every call.
   */
  private final Provider<ShopsPresenter<ShopsMvpView>> presenterProvider;

  public ControllerModule_ProvideShopPresenterFactory(
      ControllerModule module, Provider<ShopsPresenter<ShopsMvpView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ShopsMvpPresenter<ShopsMvpView> get() {
    // Delegates to providePresenter, so both methods return the same kind of value.
    return providePresenter();
  }

  public ShopsMvpPresenter<ShopsMvpView> providePresenter() {
    // A null result from provideShopPresenter throws NullPointerException instead of returning.
    return Preconditions.checkNotNull(module.provideShopPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShopsMvpPresenter<ShopsMvpView>> create(
      ControllerModule module, Provider<ShopsPresenter<ShopsMvpView>> presenterProvider) {
    return new ControllerModule_ProvideShopPresenterFactory(module, presenterProvider);
  }
}
