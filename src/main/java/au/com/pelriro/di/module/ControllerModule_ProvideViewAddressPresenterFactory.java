/*
 * Hands the view address presenter to the dependency graph as ViewAddressMvpPresenter over
 * ViewAddressMvpView. The stored ControllerModule and ViewAddressPresenter provider work together
 * on every get. The provider supplies a presenter, the module's provideViewAddressPresenter
 * returns the interface-typed one, and a null return is rejected.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.address.viewaddress.ViewAddressMvpPresenter;
import au.com.pelriro.ui.controller.address.viewaddress.ViewAddressMvpView;
import au.com.pelriro.ui.controller.address.viewaddress.ViewAddressPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideViewAddressPresenterFactory
    implements Factory<ViewAddressMvpPresenter<ViewAddressMvpView>> {
  private final ControllerModule module;

  /**
   * Asked anew on each get; this factory keeps no result.
   */
  private final Provider<ViewAddressPresenter<ViewAddressMvpView>> presenterProvider;

  public ControllerModule_ProvideViewAddressPresenterFactory(
      ControllerModule module,
      Provider<ViewAddressPresenter<ViewAddressMvpView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ViewAddressMvpPresenter<ViewAddressMvpView> get() {
    return providePresenter();
  }

  public ViewAddressMvpPresenter<ViewAddressMvpView> providePresenter() {
    // The provider runs first, then the module; a null from the module throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.provideViewAddressPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor.
   */
  public static Factory<ViewAddressMvpPresenter<ViewAddressMvpView>>
      create(
          ControllerModule module,
          Provider<ViewAddressPresenter<ViewAddressMvpView>> presenterProvider) {
    return new ControllerModule_ProvideViewAddressPresenterFactory(module, presenterProvider);
  }
}
