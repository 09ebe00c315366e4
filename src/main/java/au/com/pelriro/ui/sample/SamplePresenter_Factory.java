/*
 * Builds SamplePresenter instances for dependency injection. Each get call takes a data manager, a
 * scheduler provider and a disposable container from the providers and passes them to the
 * presenter's constructor. It then runs the members injector on the new object, so any field
 * injection happens after construction. Nothing is cached, so every get returns a new presenter.
 */
package au.com.pelriro.ui.sample;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SamplePresenter_Factory<V extends SampleMvpView> implements Factory<SamplePresenter<V>> {
  /**
   * Runs on each new presenter after construction, to set any injectable fields the constructor
   * does not take.
   */
  private final MembersInjector<SamplePresenter<V>> samplePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SamplePresenter_Factory(
      MembersInjector<SamplePresenter<V>> samplePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These asserts act only when JVM assertions are enabled; otherwise null arguments are stored
    // and fail at the first get.
    assert samplePresenterMembersInjector != null;
    this.samplePresenterMembersInjector = samplePresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SamplePresenter<V> get() {
    return MembersInjectors.injectMembers(
        samplePresenterMembersInjector,
        new SamplePresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Static factory taking the same arguments as the constructor; the caller fixes the type
   * parameter V, and it is not checked at runtime because of generic erasure.
   */
  public static <V extends SampleMvpView> Factory<SamplePresenter<V>> create(
      MembersInjector<SamplePresenter<V>> samplePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SamplePresenter_Factory<V>(
        samplePresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
