/*
 * Builds a new ViewContactsPresenter on every get call. Each call takes a data manager, scheduler
 * provider and composite disposable from its providers and passes them to the constructor. It then
 * runs the members injector on the new presenter before returning it.
 */
package au.com.pelriro.ui.controller.contact.viewcontacts;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ViewContactsPresenter_Factory<V extends ViewContactsMvpView>
    implements Factory<ViewContactsPresenter<V>> {
  private final MembersInjector<ViewContactsPresenter<V>>
      viewContactsPresenterMembersInjector;

  /**
   * Dependencies are held as providers, not values, so nothing is obtained until get is called.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ViewContactsPresenter_Factory(
      MembersInjector<ViewContactsPresenter<V>> viewContactsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    assert viewContactsPresenterMembersInjector != null;
    this.viewContactsPresenterMembersInjector = viewContactsPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ViewContactsPresenter<V> get() {
    // Constructor injection comes first and member injection second, so any injected fields are
    // not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        viewContactsPresenterMembersInjector,
        new ViewContactsPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Generic in V, so the same factory class serves whatever view type the presenter is bound to;
   * it takes the same arguments as the constructor.
   */
  public static <V extends ViewContactsMvpView> Factory<ViewContactsPresenter<V>> create(
      MembersInjector<ViewContactsPresenter<V>> viewContactsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ViewContactsPresenter_Factory<V>(
        viewContactsPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
