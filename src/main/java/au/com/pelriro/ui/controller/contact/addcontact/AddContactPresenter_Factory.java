/*
 * Builds AddContactPresenter instances for injection. Each get() call reads fresh values from the
 * DataManager, SchedulerProvider and CompositeDisposable providers and constructs a new presenter
 * from them. It then runs the members injector on that presenter and returns it. The static create
 * is generic in V, so the same factory shape serves any AddContactMvpView subtype.
 */
package au.com.pelriro.ui.controller.contact.addcontact;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AddContactPresenter_Factory<V extends AddContactMvpView> implements Factory<AddContactPresenter<V>> {
  /**
   * Runs after construction to set any injected fields of the presenter, on top of the three
   * constructor arguments.
   */
  private final MembersInjector<AddContactPresenter<V>> addContactPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AddContactPresenter_Factory(
      MembersInjector<AddContactPresenter<V>> addContactPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise the four arguments are
    // stored as given.
    assert addContactPresenterMembersInjector != null;
    this.addContactPresenterMembersInjector = addContactPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AddContactPresenter<V> get() {
    // Nothing is cached: two get() calls give two presenters, though they share whatever objects
    // the providers themselves return.
    return MembersInjectors.injectMembers(
        addContactPresenterMembersInjector,
        new AddContactPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * The caller fixes V; create only forwards the four arguments to the constructor.
   */
  public static <V extends AddContactMvpView> Factory<AddContactPresenter<V>> create(
      MembersInjector<AddContactPresenter<V>> addContactPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AddContactPresenter_Factory<V>(
        addContactPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
