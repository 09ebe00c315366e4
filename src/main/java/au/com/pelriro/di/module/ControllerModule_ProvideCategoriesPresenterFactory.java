/*
 * Provides CategoriesMvpPresenter to the injection graph. get() fetches a CategoriesPresenter from
 * the injected Provider, passes it to ControllerModule.provideCategoriesPresenter, and returns the
 * result as the interface type. Each call repeats both steps, so this class holds no presenter
 * state of its own.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.categories.CategoriesMvpPresenter;
import au.com.pelriro.ui.controller.categories.CategoriesMvpView;
import au.com.pelriro.ui.controller.categories.CategoriesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideCategoriesPresenterFactory implements Factory<CategoriesMvpPresenter<CategoriesMvpView>> {
  private final ControllerModule module;
  /**
   * Supplies the concrete presenter that the module method consumes; it is asked once per get().
   */
  private final Provider<CategoriesPresenter<CategoriesMvpView>> presenterProvider;

  public ControllerModule_ProvideCategoriesPresenterFactory(ControllerModule module, Provider<CategoriesPresenter<CategoriesMvpView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public CategoriesMvpPresenter<CategoriesMvpView> provideCategoriesPresenter() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideCategoriesPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CategoriesMvpPresenter<CategoriesMvpView> get() {
    return provideCategoriesPresenter();
  }

  public static Factory<CategoriesMvpPresenter<CategoriesMvpView>> create(ControllerModule module, Provider<CategoriesPresenter<CategoriesMvpView>> presenterProvider) {
    return new ControllerModule_ProvideCategoriesPresenterFactory(module, presenterProvider);
  }
}
