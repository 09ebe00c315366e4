/*
 * Supplies AccountsHostPresenter instances through Dagger's Factory contract, mirroring the
 * account presenter factory with an AccountsHostMvpView type bound. The constructor stores one
 * members injector and three providers. Each get() asks every provider for a value, builds the
 * presenter from them, runs member injection on it and returns it. Whether two calls share a
 * DataManager, scheduler source or CompositeDisposable depends only on what those providers
 * return, not on this class.
 */
package au.com.pelriro.ui.controller.account;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AccountsHostPresenter_Factory<V extends AccountsHostMvpView>
    implements Factory<AccountsHostPresenter<V>> {
  private final MembersInjector<AccountsHostPresenter<V>> accountsHostPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AccountsHostPresenter_Factory(
      MembersInjector<AccountsHostPresenter<V>> accountsHostPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Null checks happen only under enabled assertions; otherwise a missing provider surfaces as a
    // failure at the first get().
    assert accountsHostPresenterMembersInjector != null;
    this.accountsHostPresenterMembersInjector = accountsHostPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AccountsHostPresenter<V> get() {
    // The three provider calls run in argument order: data manager, scheduler provider, then
    // disposable container.
    return MembersInjectors.injectMembers(
        accountsHostPresenterMembersInjector,
        new AccountsHostPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static <V extends AccountsHostMvpView> Factory<AccountsHostPresenter<V>> create(
      MembersInjector<AccountsHostPresenter<V>> accountsHostPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // The diamond infers V from the declared return type, so this matches calling the constructor
    // directly.
    return new AccountsHostPresenter_Factory<>(accountsHostPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
