/*
 * Builds StrictConsentPresenter objects for dependency injection. Each request takes one value
 * from each of the data, scheduler and disposable providers and passes them to the presenter's
 * constructor. The members injector then runs on the new presenter. The static create method wraps
 * these four sources in a factory. get and createPresenter do the same work.
 */
package au.com.pelriro.ui.controller.gdpr;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get returns Object while createPresenter keeps the typed
 * result.
 */
public final class StrictConsentPresenter_Factory<V extends StrictConsentMvpView>
    implements Factory {
  private final MembersInjector<StrictConsentPresenter<V>> strictConsentPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public StrictConsentPresenter_Factory(
      MembersInjector<StrictConsentPresenter<V>> strictConsentPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These checks run only when Java assertions are enabled. Without them, a null argument is
    // stored and fails only when get or createPresenter uses it.
    assert strictConsentPresenterMembersInjector != null;
    this.strictConsentPresenterMembersInjector = strictConsentPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Delegates so both entry points build through the same path.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Constructor arguments come first and member injection runs after, so injected fields are not
   * yet set while the constructor runs.
   */
  public StrictConsentPresenter<V> createPresenter() {
    return MembersInjectors.injectMembers(
        strictConsentPresenterMembersInjector,
        new StrictConsentPresenter<>(dataManagerProvider.get(), schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Returns the raw-typed factory as a typed Factory, matching the type parameter to the members
   * injector's presenter type.
   */
  public static <V extends StrictConsentMvpView> Factory<StrictConsentPresenter<V>> create(
      MembersInjector<StrictConsentPresenter<V>> strictConsentPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new StrictConsentPresenter_Factory<>(strictConsentPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
