/*
 * Dagger factory that holds a provider for each of the three constructor arguments and builds a
 * FirebaseAnalyticsService from them on each get.
 */
package au.com.pelriro.service.datacollection.registerservices;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FirebaseAnalyticsService_Factory implements Factory<FirebaseAnalyticsService> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FirebaseAnalyticsService_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FirebaseAnalyticsService get() {
    // Builds a new service on each call, so its constructor's registration loop runs again for
    // every instance built.
    return new FirebaseAnalyticsService(
        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Static way to build the factory; it does the same as calling the constructor.
   */
  public static Factory<FirebaseAnalyticsService> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FirebaseAnalyticsService_Factory(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
