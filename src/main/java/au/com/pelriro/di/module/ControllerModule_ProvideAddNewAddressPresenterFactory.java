/*
 * Supplies AddNewAddressMvpPresenter by chaining two steps on every get(). The injected Provider
 * supplies an AddNewAddressPresenter, and ControllerModule.provideAddNewAddressPresenter turns it
 * into the interface-typed binding. The constructor only stores both collaborators, so all work
 * waits until a presenter is requested.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.address.addnewaddress.AddNewAddressMvpPresenter;
import au.com.pelriro.ui.controller.address.addnewaddress.AddNewAddressMvpView;
import au.com.pelriro.ui.controller.address.addnewaddress.AddNewAddressPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideAddNewAddressPresenterFactory implements Factory<AddNewAddressMvpPresenter<AddNewAddressMvpView>> {
  private final ControllerModule module;
  private final Provider<AddNewAddressPresenter<AddNewAddressMvpView>> presenterProvider;

  public ControllerModule_ProvideAddNewAddressPresenterFactory(ControllerModule module, Provider<AddNewAddressPresenter<AddNewAddressMvpView>> presenterProvider) {
    // Both asserts check the stored references only when assertions are enabled. With them off, a
    // null collaborator surfaces as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public AddNewAddressMvpPresenter<AddNewAddressMvpView> provideAddNewAddressPresenter() {
    return Preconditions.checkNotNull(module.provideAddNewAddressPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AddNewAddressMvpPresenter<AddNewAddressMvpView> get() {
    return provideAddNewAddressPresenter();
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<AddNewAddressMvpPresenter<AddNewAddressMvpView>> create(ControllerModule module, Provider<AddNewAddressPresenter<AddNewAddressMvpView>> presenterProvider) {
    return new ControllerModule_ProvideAddNewAddressPresenterFactory(module, presenterProvider);
  }
}
