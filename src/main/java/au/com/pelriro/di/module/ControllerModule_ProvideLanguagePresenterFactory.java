/*
 * Supplies the language screen's presenter as a LanguageMvpPresenter. Every get call obtains a
 * LanguagePresenter from presenterProvider, passes it to ControllerModule.provideLanguagePresenter
 * and returns that result after a null check. The factory does not cache anything, so how often a
 * new presenter appears depends on the provider and the module.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.language.LanguageMvpPresenter;
import au.com.pelriro.ui.controller.language.LanguageMvpView;
import au.com.pelriro.ui.controller.language.LanguagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideLanguagePresenterFactory implements Factory<LanguageMvpPresenter<LanguageMvpView>> {
  private final ControllerModule module;
  private final Provider<LanguagePresenter<LanguageMvpView>> presenterProvider;

  public ControllerModule_ProvideLanguagePresenterFactory(
      ControllerModule module, Provider<LanguagePresenter<LanguageMvpView>> presenterProvider) {
    // These asserts do nothing unless assertions are enabled. A null then goes undetected until
    // providePresenter dereferences it.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LanguageMvpPresenter<LanguageMvpView> get() {
    return providePresenter();
  }

  public LanguageMvpPresenter<LanguageMvpView> providePresenter() {
    // The null check means get returns a presenter or throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideLanguagePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LanguageMvpPresenter<LanguageMvpView>> create(
      ControllerModule module, Provider<LanguagePresenter<LanguageMvpView>> presenterProvider) {
    return new ControllerModule_ProvideLanguagePresenterFactory(module, presenterProvider);
  }
}
