/*
 * Builds a NewReturnPresenter whenever Dagger asks for one. Each get() takes a DataManager, a
 * SchedulerProvider and a CompositeDisposable from the held providers and passes them to the
 * presenter's constructor. It then runs the members injector on that new object, so field
 * injection always follows construction. The static create method only forwards to the constructor
 * and keeps the view type parameter V.
 */
package au.com.pelriro.ui.controller.returns.newreturn;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NewReturnPresenter_Factory<V extends NewReturnMvpView> implements Factory<NewReturnPresenter<V>> {
  private final MembersInjector<NewReturnPresenter<V>> newReturnPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public NewReturnPresenter_Factory(
      MembersInjector<NewReturnPresenter<V>> newReturnPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null provider is stored and fails later, on the first get().
    assert newReturnPresenterMembersInjector != null;
    this.newReturnPresenterMembersInjector = newReturnPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public NewReturnPresenter<V> get() {
    // Construction has to come first because members can only be injected into an object that
    // already exists; injectMembers hands back that same instance after filling its fields.
    return MembersInjectors.injectMembers(
        newReturnPresenterMembersInjector,
        new NewReturnPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends NewReturnMvpView> Factory<NewReturnPresenter<V>> create(
      MembersInjector<NewReturnPresenter<V>> newReturnPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new NewReturnPresenter_Factory<V>(
        newReturnPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
