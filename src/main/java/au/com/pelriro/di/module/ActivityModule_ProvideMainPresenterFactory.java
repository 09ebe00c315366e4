/*
 * Yields the main screen's presenter as MainMvpPresenter<MainMvpView>, obtained from a
 * MainPresenter<MainMvpView> provider and passed through ActivityModule.provideMainPresenter,
 * which returns it as is.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.main.MainMvpPresenter;
import au.com.pelriro.ui.main.MainMvpView;
import au.com.pelriro.ui.main.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMainPresenterFactory implements Factory<MainMvpPresenter<MainMvpView>> {
  private final ActivityModule module;
  /**
   * Its type argument must stay MainMvpView to match both the module method's parameter and the
   * presenter type this factory returns.
   */
  private final Provider<MainPresenter<MainMvpView>> presenterProvider;

  public ActivityModule_ProvideMainPresenterFactory(ActivityModule module, Provider<MainPresenter<MainMvpView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MainMvpPresenter<MainMvpView> get() {
    // Each call asks the provider anew; a null result raises a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideMainPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainMvpPresenter<MainMvpView>> create(ActivityModule module, Provider<MainPresenter<MainMvpView>> presenterProvider) {
    return new ActivityModule_ProvideMainPresenterFactory(module, presenterProvider);
  }
}
