package au.com.pelriro.ui.controller.splash;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SplashScreenPresenter_Factory<V extends SplashScreenMvpView>
    implements Factory<SplashScreenPresenter<V>> {
  private MembersInjector<SplashScreenPresenter<V>> splashScreenPresenterMembersInjector;

  private Provider<DataManager> dataManagerProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Delegates with no caching, so every get returns a separate presenter.
   */
  @Override
  public SplashScreenPresenter<V> get() {
    return createInstance();
  }

    /**
     * Builds a new presenter from fresh provider values on each call, then runs the members
     * injector on it before returning it.
     */
    public SplashScreenPresenter<V> createInstance() {
    return MembersInjectors.injectMembers(
        splashScreenPresenterMembersInjector,
        new SplashScreenPresenter<>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }
}
