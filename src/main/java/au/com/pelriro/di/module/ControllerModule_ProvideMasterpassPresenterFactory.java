/*
 * Supplies the Masterpass screen's presenter as a MasterpassMvpPresenter. Each get call pulls a
 * MasterpassPresenter from presenterProvider, lets ControllerModule.provideMasterpassPresenter
 * decide what to return, and null-checks that value. Because the factory stores no result,
 * repeated gets invoke the provider and the module again every time.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.masterpass.MasterpassMvpPresenter;
import au.com.pelriro.ui.controller.masterpass.MasterpassMvpView;
import au.com.pelriro.ui.controller.masterpass.MasterpassPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideMasterpassPresenterFactory implements Factory<MasterpassMvpPresenter<MasterpassMvpView>> {
  private final ControllerModule module;
  private final Provider<MasterpassPresenter<MasterpassMvpView>> presenterProvider;

  public ControllerModule_ProvideMasterpassPresenterFactory(
      ControllerModule module, Provider<MasterpassPresenter<MasterpassMvpView>> presenterProvider) {
    // These asserts reject null only under enabled assertions. Otherwise the null is stored and
    // surfaces when get is first called.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MasterpassMvpPresenter<MasterpassMvpView> get() {
    return providePresenter();
  }

  public MasterpassMvpPresenter<MasterpassMvpView> providePresenter() {
    // The provider is called first, then the module method, and a null result throws a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideMasterpassPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MasterpassMvpPresenter<MasterpassMvpView>> create(
      ControllerModule module, Provider<MasterpassPresenter<MasterpassMvpView>> presenterProvider) {
    return new ControllerModule_ProvideMasterpassPresenterFactory(module, presenterProvider);
  }
}
