/*
 * Supplies the main screen's presenter typed by its MVP interface. get forwards to
 * providePresenter, which obtains a MainPresenter from presenterProvider, passes it to
 * ControllerModule.provideMainPresenter and rejects a null answer. Every call re-runs these steps.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.main.MainMvpPresenter;
import au.com.pelriro.ui.controller.main.MainMvpView;
import au.com.pelriro.ui.controller.main.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideMainPresenterFactory implements Factory<MainMvpPresenter<MainMvpView>> {
  private final ControllerModule module;
  private final Provider<MainPresenter<MainMvpView>> presenterProvider;

  public ControllerModule_ProvideMainPresenterFactory(
      ControllerModule module, Provider<MainPresenter<MainMvpView>> presenterProvider) {
    // The asserts are skipped when assertions are disabled, and a null argument then fails only
    // inside providePresenter.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MainMvpPresenter<MainMvpView> get() {
    return providePresenter();
  }

  public MainMvpPresenter<MainMvpView> providePresenter() {
    // A null from provideMainPresenter becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMainPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainMvpPresenter<MainMvpView>> create(
      ControllerModule module, Provider<MainPresenter<MainMvpView>> presenterProvider) {
    return new ControllerModule_ProvideMainPresenterFactory(module, presenterProvider);
  }
}
