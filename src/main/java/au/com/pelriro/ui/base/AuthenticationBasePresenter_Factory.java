/*
 * Builds an AuthenticationBasePresenter by calling each of the three providers on every get and
 * passing the results to the constructor. The members injector is a no-op, so the presenter gets
 * its dependencies only through that constructor. The static create method returns the factory
 * through the Factory interface, and the compiler infers the view type parameter there.
 */
package au.com.pelriro.ui.base;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AuthenticationBasePresenter_Factory<V extends AuthenticationMvpView> implements Factory<AuthenticationBasePresenter<V>> {
  private MembersInjector<AuthenticationBasePresenter<V>>
      authenticationBasePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AuthenticationBasePresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later, inside createPresenter.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
    // A no-op injector means injectMembers hands back the constructed presenter with no field or
    // method injection applied.
    this.authenticationBasePresenterMembersInjector = MembersInjectors.noOp();
  }

  @Override
  public AuthenticationBasePresenter<V> get() {
    return createPresenter();
  }

  public AuthenticationBasePresenter<V> createPresenter() {
    // The providers are called in argument order: data manager, then scheduler, then disposable
    // container.
    return MembersInjectors.injectMembers(
        authenticationBasePresenterMembersInjector,
        new AuthenticationBasePresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends AuthenticationMvpView> Factory<AuthenticationBasePresenter<V>> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AuthenticationBasePresenter_Factory<>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
