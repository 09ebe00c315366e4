/*
 * Creates PasswordVerificationPresenter instances for Dagger. get() delegates to createPresenter,
 * which reads each of the three providers and passes the values to the presenter's constructor.
 * Members injection uses a no-op injector, so the new presenter is returned as built. create is
 * the static entry that supplies the providers.
 */
package au.com.pelriro.ui.controller.login;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PasswordVerificationPresenter_Factory<V extends PasswordVerificationMvpView>
        implements Factory {

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PasswordVerificationPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These null checks run only when assertions are enabled.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

    /**
     * The field initializer runs before the constructor body even though it is written after it,
     * so the injector is set before any get() call.
     */
    private MembersInjector<PasswordVerificationPresenter<V>>
            passwordVerificationPresenterMembersInjector = MembersInjectors.noOp();

    @Override
    public Object get() {
        return createPresenter();
    }

    public PasswordVerificationPresenter<V> createPresenter() {

        // With the no-op injector, injectMembers returns the new instance unchanged.
        return MembersInjectors.injectMembers(
                passwordVerificationPresenterMembersInjector,
                new PasswordVerificationPresenter<V>(
                        dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }

  /**
   * Static entry point that builds a factory from the three providers.
   */
  public static <V extends PasswordVerificationMvpView> Factory<PasswordVerificationPresenter<V>> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PasswordVerificationPresenter_Factory<>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
