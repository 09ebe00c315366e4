/*
 * Supplies the home screen's presenter as a HomeMvpPresenter. On each get it takes a HomePresenter
 * from presenterProvider, hands it to ControllerModule.provideHomePresenter and returns the
 * module's answer once it is confirmed non-null. Nothing is memoised, so repeated gets repeat the
 * work.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.home.HomeMvpPresenter;
import au.com.pelriro.ui.controller.home.HomeMvpView;
import au.com.pelriro.ui.controller.home.HomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideHomePresenterFactory implements Factory<HomeMvpPresenter<HomeMvpView>> {
  private final ControllerModule module;
  private final Provider<HomePresenter<HomeMvpView>> presenterProvider;

  public ControllerModule_ProvideHomePresenterFactory(
      ControllerModule module, Provider<HomePresenter<HomeMvpView>> presenterProvider) {
    // These asserts are effective only with assertions enabled, so a null argument is not rejected
    // at construction in a normal run.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HomeMvpPresenter<HomeMvpView> get() {
    return providePresenter();
  }

  public HomeMvpPresenter<HomeMvpView> providePresenter() {
    // A null from provideHomePresenter is turned into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.provideHomePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeMvpPresenter<HomeMvpView>> create(
      ControllerModule module, Provider<HomePresenter<HomeMvpView>> presenterProvider) {
    return new ControllerModule_ProvideHomePresenterFactory(module, presenterProvider);
  }
}
