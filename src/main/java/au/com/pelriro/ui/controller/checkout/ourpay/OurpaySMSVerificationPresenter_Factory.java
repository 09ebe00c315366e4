/*
 * Builds OurpaySMSVerificationPresenter instances for Dagger. get() pulls a DataManager,
 * SchedulerProvider and CompositeDisposable from their providers and passes them to the
 * constructor. It then runs the members injector on the new object before returning it. The four
 * collaborators are fixed at construction, either directly or through the static create method.
 * Nothing is cached, so each get() makes a fresh presenter with fresh provider lookups.
 */
package au.com.pelriro.ui.controller.checkout.ourpay;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OurpaySMSVerificationPresenter_Factory<V extends OurpaySMSVerificationMvpView>
    implements Factory<OurpaySMSVerificationPresenter<V>> {
  private final MembersInjector<OurpaySMSVerificationPresenter<V>>
      ourpaySMSVerificationPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public OurpaySMSVerificationPresenter_Factory(
      MembersInjector<OurpaySMSVerificationPresenter<V>>
          ourpaySMSVerificationPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These asserts reject null collaborators only when the JVM runs with assertions enabled;
    // otherwise a null is stored and fails later when get() uses it.
    assert ourpaySMSVerificationPresenterMembersInjector != null;
    this.ourpaySMSVerificationPresenterMembersInjector =
        ourpaySMSVerificationPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public OurpaySMSVerificationPresenter<V> get() {
    // Constructor injection runs first, then the members injector sets fields and methods on that
    // same object, so injected members are never present inside the constructor; the injected
    // instance is what gets returned.
    return MembersInjectors.injectMembers(
        ourpaySMSVerificationPresenterMembersInjector,
        new OurpaySMSVerificationPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, letting callers fix the view type V at the
   * call site.
   */
  public static <V extends OurpaySMSVerificationMvpView>
      Factory<OurpaySMSVerificationPresenter<V>> create(
          MembersInjector<OurpaySMSVerificationPresenter<V>>
              ourpaySMSVerificationPresenterMembersInjector,
          Provider<DataManager> dataManagerProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new OurpaySMSVerificationPresenter_Factory<V>(
        ourpaySMSVerificationPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
