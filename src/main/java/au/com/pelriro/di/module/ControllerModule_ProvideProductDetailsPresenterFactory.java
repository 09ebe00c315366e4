/*
 * Provides the sale item details presenter, typed as SaleItemDetailsMvpPresenter, to the
 * dependency graph. The bound method on ControllerModule is named provideProductDetailsPresenter.
 * On each get this factory feeds it a SaleItemDetailsPresenter taken from the injected provider,
 * then returns the module's answer after a null check.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.saleitemdetails.SaleItemDetailsMvpPresenter;
import au.com.pelriro.ui.controller.saleitemdetails.SaleItemDetailsMvpView;
import au.com.pelriro.ui.controller.saleitemdetails.SaleItemDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideProductDetailsPresenterFactory
    implements Factory<SaleItemDetailsMvpPresenter<SaleItemDetailsMvpView>> {
  private final ControllerModule module;

  /**
   * Yields the concrete presenter that the module method receives as its only argument.
   */
  private final Provider<SaleItemDetailsPresenter<SaleItemDetailsMvpView>> presenterProvider;

  public ControllerModule_ProvideProductDetailsPresenterFactory(
      ControllerModule module,
      Provider<SaleItemDetailsPresenter<SaleItemDetailsMvpView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SaleItemDetailsMvpPresenter<SaleItemDetailsMvpView> get() {
    return providePresenter();
  }

  public SaleItemDetailsMvpPresenter<SaleItemDetailsMvpView> providePresenter() {
    // Order matters: presenterProvider.get runs before the module method, and a null return raises
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideProductDetailsPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SaleItemDetailsMvpPresenter<SaleItemDetailsMvpView>>
      create(
          ControllerModule module,
          Provider<SaleItemDetailsPresenter<SaleItemDetailsMvpView>> presenterProvider) {
    return new ControllerModule_ProvideProductDetailsPresenterFactory(module, presenterProvider);
  }
}
