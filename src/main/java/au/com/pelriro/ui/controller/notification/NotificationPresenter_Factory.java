/*
 * Builds NotificationPresenter instances on demand. get() takes a DataManager, a SchedulerProvider
 * and a CompositeDisposable from their providers and passes them to the constructor. It then runs
 * the new presenter through the members injector before returning it. Nothing is cached, so each
 * get() builds a fresh presenter and queries all three providers again; any sharing of one
 * presenter comes from the scope chosen where this factory is used.
 */
package au.com.pelriro.ui.controller.notification;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NotificationPresenter_Factory<V extends NotificationMvpView>
    implements Factory<NotificationPresenter<V>> {
  /**
   * Runs only after construction, so member injection always works on a fully constructed
   * presenter.
   */
  private final MembersInjector<NotificationPresenter<V>> notificationPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public NotificationPresenter_Factory(
      MembersInjector<NotificationPresenter<V>> notificationPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    assert notificationPresenterMembersInjector != null;
    this.notificationPresenterMembersInjector = notificationPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public NotificationPresenter<V> get() {
    // Constructor arguments are resolved in parameter order; the object returned by the
    // member-injection step is what get() hands back.
    return MembersInjectors.injectMembers(
        notificationPresenterMembersInjector,
        new NotificationPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * V only carries the view type through; create adds no behavior beyond calling the constructor.
   */
  public static <V extends NotificationMvpView> Factory<NotificationPresenter<V>> create(
      MembersInjector<NotificationPresenter<V>> notificationPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new NotificationPresenter_Factory<V>(
        notificationPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
