/*
 * Provides the return details presenter to the dependency graph under its MVP interface.
 * Construction stores a ControllerModule and a provider of ReturnDetailsPresenter. Each request
 * then obtains a presenter from that provider, passes it to provideReturnDetailsPresenter on the
 * module, and checks the result is not null before returning it.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.returns.returndetails.ReturnDetailsMvpPresenter;
import au.com.pelriro.ui.controller.returns.returndetails.ReturnDetailsMvpView;
import au.com.pelriro.ui.controller.returns.returndetails.ReturnDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideReturnDetailsPresenterFactory
    implements Factory<ReturnDetailsMvpPresenter<ReturnDetailsMvpView>> {
  /**
   * Shared by every get; the factory only reads it.
   */
  private final ControllerModule module;

  private final Provider<ReturnDetailsPresenter<ReturnDetailsMvpView>> presenterProvider;

  public ControllerModule_ProvideReturnDetailsPresenterFactory(
      ControllerModule module,
      Provider<ReturnDetailsPresenter<ReturnDetailsMvpView>> presenterProvider) {
    // These checks are asserts, so with assertions off a null module or provider is stored and
    // only fails with NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ReturnDetailsMvpPresenter<ReturnDetailsMvpView> get() {
    return providePresenter();
  }

  public ReturnDetailsMvpPresenter<ReturnDetailsMvpView> providePresenter() {
    return Preconditions.checkNotNull(module.provideReturnDetailsPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that simply wraps the constructor.
   */
  public static Factory<ReturnDetailsMvpPresenter<ReturnDetailsMvpView>>
      create(
          ControllerModule module,
          Provider<ReturnDetailsPresenter<ReturnDetailsMvpView>> presenterProvider) {
    return new ControllerModule_ProvideReturnDetailsPresenterFactory(module, presenterProvider);
  }
}
