/*
 * Supplies the details screen's presenter as a DetailsMvpPresenter. Each get call asks
 * presenterProvider for a concrete DetailsPresenter, passes it to
 * ControllerModule.provideDetailsPresenter and returns the result after a null check. The factory
 * caches nothing, so every call repeats both steps.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.details.DetailsMvpPresenter;
import au.com.pelriro.ui.controller.details.DetailsMvpView;
import au.com.pelriro.ui.controller.details.DetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideDetailsPresenterFactory implements Factory<DetailsMvpPresenter<DetailsMvpView>> {
  private final ControllerModule module;
  private final Provider<DetailsPresenter<DetailsMvpView>> presenterProvider;

  public ControllerModule_ProvideDetailsPresenterFactory(
      ControllerModule module, Provider<DetailsPresenter<DetailsMvpView>> presenterProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored as is and fails later, inside providePresenter.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DetailsMvpPresenter<DetailsMvpView> get() {
    return providePresenter();
  }

  public DetailsMvpPresenter<DetailsMvpView> providePresenter() {
    // If the module returns null, this throws a NullPointerException with the given message
    // instead of returning null.
    return Preconditions.checkNotNull(
        module.provideDetailsPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailsMvpPresenter<DetailsMvpView>> create(
      ControllerModule module, Provider<DetailsPresenter<DetailsMvpView>> presenterProvider) {
    return new ControllerModule_ProvideDetailsPresenterFactory(module, presenterProvider);
  }
}
