/*
 * Creates LoginHostPresenter instances for Dagger. Each get() takes a DataManager,
 * SchedulerProvider and CompositeDisposable from the providers, builds the presenter, then runs
 * the members injector on it before returning. The class implements the raw Factory, so get()
 * returns Object, while createPresenter is the typed path. create is the static entry that
 * supplies the providers and the injector.
 */
package au.com.pelriro.ui.controller.login;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LoginHostPresenter_Factory<V extends PopUpHostMvpView>
        implements Factory {

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    private final MembersInjector<LoginHostPresenter<V>> loginHostPresenterMembersInjector;

  public LoginHostPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      MembersInjector<LoginHostPresenter<V>> loginHostPresenterMembersInjector) {
    // These asserts only run when assertions are enabled. Otherwise a null provider is accepted
    // here and fails later at get().
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
    assert loginHostPresenterMembersInjector != null;
    this.loginHostPresenterMembersInjector = loginHostPresenterMembersInjector;
  }

    @Override
    public Object get() {
        return createPresenter();
    }

    public LoginHostPresenter<V> createPresenter() {

        // Constructor arguments come from each provider at call time, whether fresh or shared
        // depends on their scoping. Field injection runs after construction, so injected members
        // are set before the presenter is returned.
        return MembersInjectors.injectMembers(
                loginHostPresenterMembersInjector,
                new LoginHostPresenter<>(
                        dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }

  public static <V extends PopUpHostMvpView> Factory<LoginHostPresenter<V>> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      MembersInjector<LoginHostPresenter<V>> loginHostPresenterMembersInjector) {
    return new LoginHostPresenter_Factory<>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, loginHostPresenterMembersInjector);
  }
}
