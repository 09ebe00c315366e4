/*
 * Builds a CountryPresenter for dependency injection. The constructor stores one members injector
 * and three providers. Each get() call pulls a data manager, scheduler provider and composite
 * disposable from those providers and passes them to a new presenter's constructor. It then runs
 * member injection on that presenter before returning it. create() is a static shorthand for the
 * constructor, and the view type V travels only through the generics.
 */
package au.com.pelriro.ui.controller.country;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CountryPresenter_Factory<V extends CountryMvpView> implements Factory<CountryPresenter<V>> {
  private final MembersInjector<CountryPresenter<V>> countryPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CountryPresenter_Factory(
      MembersInjector<CountryPresenter<V>> countryPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These null checks run only when the JVM has assertions enabled. With them off, a null
    // argument is stored here and surfaces as a NullPointerException on the first get().
    assert countryPresenterMembersInjector != null;
    this.countryPresenterMembersInjector = countryPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CountryPresenter<V> get() {
    // The constructor runs first and member injection second, so the presenter's constructor
    // cannot rely on any field-injected value.
    return MembersInjectors.injectMembers(
        countryPresenterMembersInjector,
        new CountryPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends CountryMvpView> Factory<CountryPresenter<V>> create(
      MembersInjector<CountryPresenter<V>> countryPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CountryPresenter_Factory<V>(
        countryPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
