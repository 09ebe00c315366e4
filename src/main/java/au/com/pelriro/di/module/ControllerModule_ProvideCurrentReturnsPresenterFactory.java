/*
 * Provides CurrentReturnsMvpPresenter to the injection graph. Each get() call obtains a
 * CurrentReturnsPresenter from the stored Provider, passes it to
 * ControllerModule.provideCurrentReturnsPresenter, and returns the module's result after checking
 * it is not null. The factory holds just these two references, so every request repeats the
 * provider lookup and the module call.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.returns.currentreturns.CurrentReturnsMvpPresenter;
import au.com.pelriro.ui.controller.returns.currentreturns.CurrentReturnsMvpView;
import au.com.pelriro.ui.controller.returns.currentreturns.CurrentReturnsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideCurrentReturnsPresenterFactory implements Factory<CurrentReturnsMvpPresenter<CurrentReturnsMvpView>> {
  private final ControllerModule module;
  private final Provider<CurrentReturnsPresenter<CurrentReturnsMvpView>> presenterProvider;

  public ControllerModule_ProvideCurrentReturnsPresenterFactory(ControllerModule module, Provider<CurrentReturnsPresenter<CurrentReturnsMvpView>> presenterProvider) {
    // These asserts only execute with assertions enabled. Otherwise nulls are accepted here and
    // fail later inside provideCurrentReturnsPresenter.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public CurrentReturnsMvpPresenter<CurrentReturnsMvpView> provideCurrentReturnsPresenter() {
    return Preconditions.checkNotNull(module.provideCurrentReturnsPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CurrentReturnsMvpPresenter<CurrentReturnsMvpView> get() {
    return provideCurrentReturnsPresenter();
  }

  /**
   * Equivalent to the constructor, but typed as Factory.
   */
  public static Factory<CurrentReturnsMvpPresenter<CurrentReturnsMvpView>> create(ControllerModule module, Provider<CurrentReturnsPresenter<CurrentReturnsMvpView>> presenterProvider) {
    return new ControllerModule_ProvideCurrentReturnsPresenterFactory(module, presenterProvider);
  }
}
