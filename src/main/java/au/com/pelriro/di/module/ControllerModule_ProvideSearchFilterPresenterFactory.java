/*
 * Provides the search filter presenter to the dependency graph under its MVP interface. The
 * factory holds a ControllerModule and a provider of SearchFilterPresenter. Each get fetches a
 * presenter from the provider, passes it to the module's provideSearchFilterPresenter, and returns
 * the non-null result.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.searchfilter.SearchFilterMvpPresenter;
import au.com.pelriro.ui.controller.searchfilter.SearchFilterMvpView;
import au.com.pelriro.ui.controller.searchfilter.SearchFilterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideSearchFilterPresenterFactory
    implements Factory<SearchFilterMvpPresenter<SearchFilterMvpView>> {
  private final ControllerModule module;

  /**
   * Supplies the concrete presenter that becomes the module method's argument.
   */
  private final Provider<SearchFilterPresenter<SearchFilterMvpView>> presenterProvider;

  public ControllerModule_ProvideSearchFilterPresenterFactory(
      ControllerModule module,
      Provider<SearchFilterPresenter<SearchFilterMvpView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SearchFilterMvpPresenter<SearchFilterMvpView> get() {
    return providePresenter();
  }

  public SearchFilterMvpPresenter<SearchFilterMvpView> providePresenter() {
    // The provider runs before the module; a null from the module ends in NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.provideSearchFilterPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a factory exactly as the constructor does.
   */
  public static Factory<SearchFilterMvpPresenter<SearchFilterMvpView>>
      create(
          ControllerModule module,
          Provider<SearchFilterPresenter<SearchFilterMvpView>> presenterProvider) {
    return new ControllerModule_ProvideSearchFilterPresenterFactory(module, presenterProvider);
  }
}
