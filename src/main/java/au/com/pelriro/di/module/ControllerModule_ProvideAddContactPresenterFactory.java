/*
 * Builds the add-contact presenter binding. On each get() it pulls a concrete AddContactPresenter
 * from the injected Provider, passes it to ControllerModule.provideAddContactPresenter, and
 * returns the result typed as the AddContactMvpPresenter interface. Nothing is cached here, so
 * whether callers share an instance depends on the provider and the module.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.contact.addcontact.AddContactMvpPresenter;
import au.com.pelriro.ui.controller.contact.addcontact.AddContactMvpView;
import au.com.pelriro.ui.controller.contact.addcontact.AddContactPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideAddContactPresenterFactory implements Factory<AddContactMvpPresenter<AddContactMvpView>> {
  private final ControllerModule module;
  /**
   * Source of the concrete presenter; its get() is called once per provideAddContactPresenter
   * call.
   */
  private final Provider<AddContactPresenter<AddContactMvpView>> presenterProvider;

  public ControllerModule_ProvideAddContactPresenterFactory(ControllerModule module, Provider<AddContactPresenter<AddContactMvpView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public AddContactMvpPresenter<AddContactMvpView> provideAddContactPresenter() {
    // A null from the module raises a NullPointerException here instead of being returned.
    return Preconditions.checkNotNull(module.provideAddContactPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AddContactMvpPresenter<AddContactMvpView> get() {
    return provideAddContactPresenter();
  }

  public static Factory<AddContactMvpPresenter<AddContactMvpView>> create(ControllerModule module, Provider<AddContactPresenter<AddContactMvpView>> presenterProvider) {
    return new ControllerModule_ProvideAddContactPresenterFactory(module, presenterProvider);
  }
}
