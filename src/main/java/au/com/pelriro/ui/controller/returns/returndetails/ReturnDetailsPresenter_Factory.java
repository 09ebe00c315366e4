/*
 * Builds ReturnDetailsPresenter instances for Dagger. The factory stores four providers. Each
 * get() call pulls a data manager, a scheduler provider and a disposable container from them,
 * constructs a new presenter, and runs the members injector on it before returning it. The type
 * parameter V only carries the view type through and does not change how the presenter is built.
 */
package au.com.pelriro.ui.controller.returns.returndetails;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ReturnDetailsPresenter_Factory<V extends ReturnDetailsMvpView>
        implements Factory<ReturnDetailsPresenter<V>> {
  private final MembersInjector<ReturnDetailsPresenter<V>> returnDetailsPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ReturnDetailsPresenter_Factory(
      MembersInjector<ReturnDetailsPresenter<V>> returnDetailsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise the given values
    // are stored as they are.
    assert returnDetailsPresenterMembersInjector != null;
    this.returnDetailsPresenterMembersInjector = returnDetailsPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ReturnDetailsPresenter<V> get() {
    // Constructor injection happens first and field or method injection second, on the finished
    // object, so injected members can rely on the constructor arguments being set; the injected
    // instance is returned.
    return MembersInjectors.injectMembers(
        returnDetailsPresenterMembersInjector,
        new ReturnDetailsPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Returns a new factory over the given providers, typed as the Factory interface rather than
   * this class.
   */
  public static <V extends ReturnDetailsMvpView> Factory<ReturnDetailsPresenter<V>> create(
      MembersInjector<ReturnDetailsPresenter<V>> returnDetailsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ReturnDetailsPresenter_Factory<V>(
        returnDetailsPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
