/*
 * Hands out the account screen's presenter as its MvpPresenter type: create or the constructor
 * pairs the module with a provider of the concrete presenter, and get() goes through
 * providePresenter, which pulls a presenter, passes it to the module and checks the result.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.account.AccountMvpPresenter;
import au.com.pelriro.ui.controller.account.AccountMvpView;
import au.com.pelriro.ui.controller.account.AccountPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AccountMvpPresenter through ControllerModule.provideAccountPresenter. Each get() resolves
 * AccountPresenter again and calls the module, and no result is kept.
 */
public final class ControllerModule_ProvideAccountPresenterFactory implements Factory<AccountMvpPresenter<AccountMvpView>> {
  private final ControllerModule module;
  private final Provider<AccountPresenter<AccountMvpView>> presenterProvider;

  public ControllerModule_ProvideAccountPresenterFactory(
      ControllerModule module, Provider<AccountPresenter<AccountMvpView>> presenterProvider) {
    // These asserts run only with assertions enabled; otherwise a null argument is kept and fails
    // with a NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AccountMvpPresenter<AccountMvpView> get() {
    return providePresenter();
  }

  public AccountMvpPresenter<AccountMvpView> providePresenter() {
    // A null from the module throws a NullPointerException with this message instead of reaching
    // the injected field.
    return Preconditions.checkNotNull(
        module.provideAccountPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountMvpPresenter<AccountMvpView>> create(
      ControllerModule module, Provider<AccountPresenter<AccountMvpView>> presenterProvider) {
    return new ControllerModule_ProvideAccountPresenterFactory(module, presenterProvider);
  }
}
