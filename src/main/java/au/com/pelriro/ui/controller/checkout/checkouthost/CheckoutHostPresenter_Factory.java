package au.com.pelriro.ui.controller.checkout.checkouthost;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a CheckoutHostPresenter from three providers, then runs the members injector on it before
 * handing it out.
 */
public final class CheckoutHostPresenter_Factory<V extends CheckoutHostMvpView>
    implements Factory {
  private MembersInjector<CheckoutHostPresenter<V>> checkoutHostPresenterMembersInjector;

  private Provider<DataManager> dataManagerProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public CheckoutHostPresenter<V> createPresenter() {
    return MembersInjectors.injectMembers(
        checkoutHostPresenterMembersInjector,
        new CheckoutHostPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }
}
