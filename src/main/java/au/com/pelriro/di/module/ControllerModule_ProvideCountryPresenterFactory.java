/*
 * Supplies CountryMvpPresenter. get() asks the Provider for a CountryPresenter, gives it to
 * ControllerModule.provideCountryPresenter, and returns the non-null result. The module and
 * provider are stored once and reused for every request.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.country.CountryMvpPresenter;
import au.com.pelriro.ui.controller.country.CountryMvpView;
import au.com.pelriro.ui.controller.country.CountryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideCountryPresenterFactory implements Factory<CountryMvpPresenter<CountryMvpView>> {
  private final ControllerModule module;
  /**
   * Queried once per provideCountryPresenter call; whether that yields a new presenter depends on
   * how this provider is bound.
   */
  private final Provider<CountryPresenter<CountryMvpView>> presenterProvider;

  public ControllerModule_ProvideCountryPresenterFactory(ControllerModule module, Provider<CountryPresenter<CountryMvpView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public CountryMvpPresenter<CountryMvpView> provideCountryPresenter() {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // instead of handing null to the injection site.
    return Preconditions.checkNotNull(module.provideCountryPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CountryMvpPresenter<CountryMvpView> get() {
    return provideCountryPresenter();
  }

  public static Factory<CountryMvpPresenter<CountryMvpView>> create(ControllerModule module, Provider<CountryPresenter<CountryMvpView>> presenterProvider) {
    return new ControllerModule_ProvideCountryPresenterFactory(module, presenterProvider);
  }
}
