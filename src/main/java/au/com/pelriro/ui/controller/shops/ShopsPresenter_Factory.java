/*
 * Builds ShopsPresenter instances for dependency injection. Each get() pulls fresh values from the
 * data manager, scheduler and composite disposable providers and constructs a presenter. It then
 * passes that presenter through the members injector, so any injected fields are filled before it
 * is returned. Nothing is cached, so every call yields a separate presenter.
 */
package au.com.pelriro.ui.controller.shops;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ShopsPresenter_Factory<V extends ShopsMvpView> implements Factory<ShopsPresenter<V>> {
  private final MembersInjector<ShopsPresenter<V>> shopsPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ShopsPresenter_Factory(
      MembersInjector<ShopsPresenter<V>> shopsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These asserts take effect only with JVM assertions enabled; otherwise null arguments are
    // stored as they are.
    assert shopsPresenterMembersInjector != null;
    this.shopsPresenterMembersInjector = shopsPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ShopsPresenter<V> get() {
    return MembersInjectors.injectMembers(
        shopsPresenterMembersInjector,
        new ShopsPresenter<>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Generic static entry point that lets callers fix V at the call site; it only forwards to the
   * constructor.
   */
  public static <V extends ShopsMvpView>
      Factory<ShopsPresenter<V>> create(
          MembersInjector<ShopsPresenter<V>> shopsPresenterMembersInjector,
          Provider<DataManager> dataManagerProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ShopsPresenter_Factory<V>(shopsPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
