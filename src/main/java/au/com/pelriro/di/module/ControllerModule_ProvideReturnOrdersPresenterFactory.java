/*
 * Supplies the return orders presenter, typed as ReturnOrdersMvpPresenter over
 * ReturnOrdersMvpView, to the dependency graph. Every get runs the same two steps: fetch a
 * ReturnOrdersPresenter from the stored provider, then let ControllerModule's
 * provideReturnOrdersPresenter return the interface-typed presenter, which must not be null.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.returns.returnorders.ReturnOrdersMvpPresenter;
import au.com.pelriro.ui.controller.returns.returnorders.ReturnOrdersMvpView;
import au.com.pelriro.ui.controller.returns.returnorders.ReturnOrdersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideReturnOrdersPresenterFactory
    implements Factory<ReturnOrdersMvpPresenter<ReturnOrdersMvpView>> {
  private final ControllerModule module;

  /**
   * Provider of the concrete presenter that the module method needs as input.
   */
  private final Provider<ReturnOrdersPresenter<ReturnOrdersMvpView>> presenterProvider;

  public ControllerModule_ProvideReturnOrdersPresenterFactory(
      ControllerModule module,
      Provider<ReturnOrdersPresenter<ReturnOrdersMvpView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ReturnOrdersMvpPresenter<ReturnOrdersMvpView> get() {
    return providePresenter();
  }

  public ReturnOrdersMvpPresenter<ReturnOrdersMvpView> providePresenter() {
    // A null result from the module throws NullPointerException with this message rather than
    // reaching the caller.
    return Preconditions.checkNotNull(module.provideReturnOrdersPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReturnOrdersMvpPresenter<ReturnOrdersMvpView>>
      create(
          ControllerModule module,
          Provider<ReturnOrdersPresenter<ReturnOrdersMvpView>> presenterProvider) {
    return new ControllerModule_ProvideReturnOrdersPresenterFactory(module, presenterProvider);
  }
}
