/*
 * Supplies the legalities screen's presenter typed by its MVP interface. get delegates to
 * providePresenter, which fetches a LegalitiesPresenter from presenterProvider, runs it through
 * ControllerModule.provideLegalitiesPresenter and returns the checked result. Each call repeats
 * that chain, because only the module and provider are kept.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.legalities.LegalitiesMvpPresenter;
import au.com.pelriro.ui.controller.legalities.LegalitiesMvpView;
import au.com.pelriro.ui.controller.legalities.LegalitiesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideLegalitiesPresenterFactory implements Factory<LegalitiesMvpPresenter<LegalitiesMvpView>> {
  private final ControllerModule module;
  private final Provider<LegalitiesPresenter<LegalitiesMvpView>> presenterProvider;

  public ControllerModule_ProvideLegalitiesPresenterFactory(
      ControllerModule module, Provider<LegalitiesPresenter<LegalitiesMvpView>> presenterProvider) {
    // The asserts apply only when assertions are enabled. Otherwise a null argument is stored and
    // the failure shows up at the first get call.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LegalitiesMvpPresenter<LegalitiesMvpView> get() {
    return providePresenter();
  }

  public LegalitiesMvpPresenter<LegalitiesMvpView> providePresenter() {
    // A null result from the module raises a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.provideLegalitiesPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, but it returns the Factory interface type.
   */
  public static Factory<LegalitiesMvpPresenter<LegalitiesMvpView>> create(
      ControllerModule module, Provider<LegalitiesPresenter<LegalitiesMvpView>> presenterProvider) {
    return new ControllerModule_ProvideLegalitiesPresenterFactory(module, presenterProvider);
  }
}
