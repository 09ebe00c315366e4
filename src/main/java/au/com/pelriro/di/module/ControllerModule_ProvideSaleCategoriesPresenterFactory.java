/*
 * Feeds the sale categories presenter into the dependency graph as SaleCategoriesMvpPresenter. The
 * factory pairs a ControllerModule with a provider of SaleCategoriesPresenter. providePresenter,
 * reached through get, obtains a presenter from the provider, passes it to the module's
 * provideSaleCategoriesPresenter, and returns that value after a null check.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.salecategories.SaleCategoriesMvpPresenter;
import au.com.pelriro.ui.controller.salecategories.SaleCategoriesMvpView;
import au.com.pelriro.ui.controller.salecategories.SaleCategoriesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideSaleCategoriesPresenterFactory
    implements Factory<SaleCategoriesMvpPresenter<SaleCategoriesMvpView>> {
  /**
   * Kept for the factory's lifetime and used on each call.
   */
  private final ControllerModule module;

  private final Provider<SaleCategoriesPresenter<SaleCategoriesMvpView>> presenterProvider;

  public ControllerModule_ProvideSaleCategoriesPresenterFactory(
      ControllerModule module,
      Provider<SaleCategoriesPresenter<SaleCategoriesMvpView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SaleCategoriesMvpPresenter<SaleCategoriesMvpView> get() {
    return providePresenter();
  }

  public SaleCategoriesMvpPresenter<SaleCategoriesMvpView> providePresenter() {
    // The provider call happens first so the module receives a ready presenter; a null module
    // result raises NullPointerException.
    return Preconditions.checkNotNull(module.provideSaleCategoriesPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, as a static method.
   */
  public static Factory<SaleCategoriesMvpPresenter<SaleCategoriesMvpView>>
      create(
          ControllerModule module,
          Provider<SaleCategoriesPresenter<SaleCategoriesMvpView>> presenterProvider) {
    return new ControllerModule_ProvideSaleCategoriesPresenterFactory(module, presenterProvider);
  }
}
