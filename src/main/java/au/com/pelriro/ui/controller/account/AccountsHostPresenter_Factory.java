package au.com.pelriro.ui.controller.account;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Produces a fresh AccountsHostPresenter per get(). Nothing is kept between calls.
 */
public final class AccountsHostPresenter_Factory<V extends AccountsHostMvpView>
    implements Factory<AccountsHostPresenter<V>> {
  private MembersInjector<AccountsHostPresenter<V>> accountsHostPresenterMembersInjector;

  private Provider<DataManager> dataManagerProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  @Override
  public AccountsHostPresenter<V> get() {
    // The constructor arguments are fetched first. Member injection is then applied to the built
    // instance.
    return MembersInjectors.injectMembers(
        accountsHostPresenterMembersInjector,
        new AccountsHostPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }
}
