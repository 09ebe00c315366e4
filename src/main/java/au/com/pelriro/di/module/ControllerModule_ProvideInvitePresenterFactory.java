/*
 * Supplies the invite screen's presenter, typed by its MVP interface. get forwards to
 * providePresenter, which pulls an InvitePresenter from presenterProvider, lets
 * ControllerModule.provideInvitePresenter choose what to return, and rejects a null result. The
 * factory holds only its two constructor arguments.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.invite.InviteMvpPresenter;
import au.com.pelriro.ui.controller.invite.InviteMvpView;
import au.com.pelriro.ui.controller.invite.InvitePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideInvitePresenterFactory implements Factory<InviteMvpPresenter<InviteMvpView>> {
  private final ControllerModule module;
  private final Provider<InvitePresenter<InviteMvpView>> presenterProvider;

  public ControllerModule_ProvideInvitePresenterFactory(
      ControllerModule module, Provider<InvitePresenter<InviteMvpView>> presenterProvider) {
    // The asserts guard against null only when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public InviteMvpPresenter<InviteMvpView> get() {
    return providePresenter();
  }

  public InviteMvpPresenter<InviteMvpView> providePresenter() {
    // The provider is called before the module method, and a null from the module throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideInvitePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InviteMvpPresenter<InviteMvpView>> create(
      ControllerModule module, Provider<InvitePresenter<InviteMvpView>> presenterProvider) {
    return new ControllerModule_ProvideInvitePresenterFactory(module, presenterProvider);
  }
}
