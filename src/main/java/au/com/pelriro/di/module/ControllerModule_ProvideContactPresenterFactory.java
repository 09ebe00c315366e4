/*
 * Provides ViewContactsMvpPresenter. Each get() takes a ViewContactsPresenter from the stored
 * Provider and passes it to ControllerModule.provideViewContactsPresenter, returning the result
 * after a null check. The class holds only these two references and caches nothing between calls.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.contact.viewcontacts.ViewContactsMvpPresenter;
import au.com.pelriro.ui.controller.contact.viewcontacts.ViewContactsMvpView;
import au.com.pelriro.ui.controller.contact.viewcontacts.ViewContactsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideContactPresenterFactory implements Factory<ViewContactsMvpPresenter<ViewContactsMvpView>> {
  private final ControllerModule module;
  private final Provider<ViewContactsPresenter<ViewContactsMvpView>> presenterProvider;

  public ControllerModule_ProvideContactPresenterFactory(ControllerModule module, Provider<ViewContactsPresenter<ViewContactsMvpView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * The module method called is provideViewContactsPresenter, not a method matching this one's
   * name, so a rename on either side must keep this call in step.
   */
  public ViewContactsMvpPresenter<ViewContactsMvpView> provideContactPresenter() {
    // A null from the module leads to a NullPointerException with the shown message.
    return Preconditions.checkNotNull(module.provideViewContactsPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ViewContactsMvpPresenter<ViewContactsMvpView> get() {
    return provideContactPresenter();
  }

  public static Factory<ViewContactsMvpPresenter<ViewContactsMvpView>> create(ControllerModule module, Provider<ViewContactsPresenter<ViewContactsMvpView>> presenterProvider) {
    return new ControllerModule_ProvideContactPresenterFactory(module, presenterProvider);
  }
}
