/*
 * Supplies the login screen's presenter as a LoginMvpPresenter. For each get call it takes a
 * LoginPresenter from presenterProvider, hands it to ControllerModule.provideLoginPresenter and
 * returns the module's result once it is known to be non-null. No state beyond the two constructor
 * arguments is kept.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.login.LoginMvpPresenter;
import au.com.pelriro.ui.controller.login.LoginMvpView;
import au.com.pelriro.ui.controller.login.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideLoginPresenterFactory implements Factory<LoginMvpPresenter<LoginMvpView>> {
  private final ControllerModule module;
  private final Provider<LoginPresenter<LoginMvpView>> presenterProvider;

  public ControllerModule_ProvideLoginPresenterFactory(
      ControllerModule module, Provider<LoginPresenter<LoginMvpView>> presenterProvider) {
    // These checks are effective only with assertions enabled, so they do not stop a null argument
    // in a normal run.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LoginMvpPresenter<LoginMvpView> get() {
    return providePresenter();
  }

  public LoginMvpPresenter<LoginMvpView> providePresenter() {
    // Any exception from presenterProvider.get propagates before the module method is called.
    return Preconditions.checkNotNull(
        module.provideLoginPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginMvpPresenter<LoginMvpView>> create(
      ControllerModule module, Provider<LoginPresenter<LoginMvpView>> presenterProvider) {
    return new ControllerModule_ProvideLoginPresenterFactory(module, presenterProvider);
  }
}
