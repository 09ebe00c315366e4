/*
 * Supplies the new-return screen's presenter typed by its MVP interface. get delegates to
 * providePresenter, which takes a NewReturnPresenter from presenterProvider, passes it through
 * ControllerModule.provideNewReturnPresenter and returns the result only if it is non-null. The
 * module and provider are the only state, and neither is replaced after construction.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.returns.newreturn.NewReturnMvpPresenter;
import au.com.pelriro.ui.controller.returns.newreturn.NewReturnMvpView;
import au.com.pelriro.ui.controller.returns.newreturn.NewReturnPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideNewReturnPresenterFactory implements Factory<NewReturnMvpPresenter<NewReturnMvpView>> {
  private final ControllerModule module;
  private final Provider<NewReturnPresenter<NewReturnMvpView>> presenterProvider;

  public ControllerModule_ProvideNewReturnPresenterFactory(
      ControllerModule module, Provider<NewReturnPresenter<NewReturnMvpView>> presenterProvider) {
    // The asserts act only when assertions are enabled at runtime, so they cannot be relied on in
    // a normal run.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NewReturnMvpPresenter<NewReturnMvpView> get() {
    return providePresenter();
  }

  public NewReturnMvpPresenter<NewReturnMvpView> providePresenter() {
    // If the module returns null, a NullPointerException with this message is thrown instead.
    return Preconditions.checkNotNull(
        module.provideNewReturnPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor that returns the instance as a Factory.
   */
  public static Factory<NewReturnMvpPresenter<NewReturnMvpView>> create(
      ControllerModule module, Provider<NewReturnPresenter<NewReturnMvpView>> presenterProvider) {
    return new ControllerModule_ProvideNewReturnPresenterFactory(module, presenterProvider);
  }
}
