/*
 * Supplies ContactSelectOrderMvpPresenter to the injection graph. On every get() it obtains a
 * ContactSelectOrderPresenter from the injected Provider, passes it to
 * ControllerModule.provideContactOrderPresenter and returns that value, throwing if it is null.
 * The factory keeps only the module and provider it was built with, so repeated get() calls run
 * the whole chain again rather than reuse an earlier presenter.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.contact.selectorder.ContactSelectOrderMvpPresenter;
import au.com.pelriro.ui.controller.contact.selectorder.ContactSelectOrderMvpView;
import au.com.pelriro.ui.controller.contact.selectorder.ContactSelectOrderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideContactOrderPresenterFactory implements Factory<ContactSelectOrderMvpPresenter<ContactSelectOrderMvpView>> {
  private final ControllerModule module;
  /**
   * Source of the concrete presenter; its own scoping, not this class, decides whether instances
   * are shared.
   */
  private final Provider<ContactSelectOrderPresenter<ContactSelectOrderMvpView>> presenterProvider;

  public ControllerModule_ProvideContactOrderPresenterFactory(ControllerModule module, Provider<ContactSelectOrderPresenter<ContactSelectOrderMvpView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public ContactSelectOrderMvpPresenter<ContactSelectOrderMvpView> provideContactOrderPresenter() {
    return Preconditions.checkNotNull(module.provideContactOrderPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ContactSelectOrderMvpPresenter<ContactSelectOrderMvpView> get() {
    return provideContactOrderPresenter();
  }

  /**
   * Static creation path that returns the factory typed as Factory.
   */
  public static Factory<ContactSelectOrderMvpPresenter<ContactSelectOrderMvpView>> create(ControllerModule module, Provider<ContactSelectOrderPresenter<ContactSelectOrderMvpView>> presenterProvider) {
    return new ControllerModule_ProvideContactOrderPresenterFactory(module, presenterProvider);
  }
}
