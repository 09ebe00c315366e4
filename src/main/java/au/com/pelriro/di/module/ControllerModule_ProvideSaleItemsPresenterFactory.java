/*
 * Provides the sale items presenter, under its MVP interface, to the dependency graph. get
 * forwards to providePresenter, which pulls a SaleItemsPresenter from the injected provider. It
 * returns whatever ControllerModule's provideSaleItemsPresenter gives back for that presenter, as
 * long as it is not null.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.saleitems.SaleItemsMvpPresenter;
import au.com.pelriro.ui.controller.saleitems.SaleItemsMvpView;
import au.com.pelriro.ui.controller.saleitems.SaleItemsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideSaleItemsPresenterFactory
    implements Factory<SaleItemsMvpPresenter<SaleItemsMvpView>> {
  private final ControllerModule module;

  /**
   * Asked for a presenter on every get, with no caching in this factory.
   */
  private final Provider<SaleItemsPresenter<SaleItemsMvpView>> presenterProvider;

  public ControllerModule_ProvideSaleItemsPresenterFactory(
      ControllerModule module,
      Provider<SaleItemsPresenter<SaleItemsMvpView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SaleItemsMvpPresenter<SaleItemsMvpView> get() {
    return providePresenter();
  }

  public SaleItemsMvpPresenter<SaleItemsMvpView> providePresenter() {
    // checkNotNull passes a non-null result through and throws NullPointerException with the
    // message below otherwise.
    return Preconditions.checkNotNull(module.provideSaleItemsPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SaleItemsMvpPresenter<SaleItemsMvpView>>
      create(
          ControllerModule module,
          Provider<SaleItemsPresenter<SaleItemsMvpView>> presenterProvider) {
    return new ControllerModule_ProvideSaleItemsPresenterFactory(module, presenterProvider);
  }
}
