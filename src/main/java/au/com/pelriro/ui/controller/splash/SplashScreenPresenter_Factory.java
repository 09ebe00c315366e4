/*
 * Builds SplashScreenPresenter instances for dependency injection. The constructor, or the static
 * create method, stores one members injector and three providers. Each get call goes through
 * createInstance, which builds a new presenter from fresh provider values. It then runs the
 * members injector on that presenter before returning it, so field injection always follows
 * construction.
 */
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
  private final MembersInjector<SplashScreenPresenter<V>> splashScreenPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SplashScreenPresenter_Factory(
      MembersInjector<SplashScreenPresenter<V>> splashScreenPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null argument is
    // stored and fails on the first get call.
    assert splashScreenPresenterMembersInjector != null;
    this.splashScreenPresenterMembersInjector = splashScreenPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SplashScreenPresenter<V> get() {
    return createInstance();
  }

    /**
     * Java evaluates constructor arguments left to right, so the data manager, scheduler and
     * disposable providers are asked in that order. Field injection runs only after the
     * constructor has returned.
     */
    public SplashScreenPresenter<V> createInstance() {
    return MembersInjectors.injectMembers(
        splashScreenPresenterMembersInjector,
        new SplashScreenPresenter<>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Does the same as calling the constructor, but lets the caller's context infer V.
   */
  public static <V extends SplashScreenMvpView> Factory<SplashScreenPresenter<V>> create(
      MembersInjector<SplashScreenPresenter<V>> splashScreenPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SplashScreenPresenter_Factory<>(splashScreenPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
