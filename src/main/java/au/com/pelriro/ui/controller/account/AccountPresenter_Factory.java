/*
 * Supplies AccountPresenter instances through Dagger's Factory contract. Each get() pulls one
 * DataManager, SchedulerProvider and CompositeDisposable from the stored providers, passes them to
 * the presenter's constructor, and then hands the new presenter to the members injector before
 * returning it. The factory keeps only the four final handles it was built with and changes
 * nothing after construction. create() is a static shortcut to the same constructor.
 */
package au.com.pelriro.ui.controller.account;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AccountPresenter_Factory<V extends AccountMvpView> implements Factory<AccountPresenter<V>> {
  private final MembersInjector<AccountPresenter<V>> accountPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AccountPresenter_Factory(
      MembersInjector<AccountPresenter<V>> accountPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These asserts only run when JVM assertions are enabled; with them off, a null provider is
    // stored and fails only when get() calls it.
    assert accountPresenterMembersInjector != null;
    this.accountPresenterMembersInjector = accountPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AccountPresenter<V> get() {
    // Constructor arguments are resolved first and member injection runs on the finished object,
    // so injected fields or methods are applied after the constructor body has run.
    return MembersInjectors.injectMembers(
        accountPresenterMembersInjector,
        new AccountPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * V is fixed by the caller's type arguments; the returned factory yields presenters typed to
   * that view interface.
   */
  public static <V extends AccountMvpView> Factory<AccountPresenter<V>> create(
      MembersInjector<AccountPresenter<V>> accountPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AccountPresenter_Factory<V>(
        accountPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
