/*
 * Supplies VisaCheckoutPresenter instances for Dagger injection from four stored providers. Each
 * get call asks every provider for a value at that moment, builds the presenter with three of
 * them, then hands the new object to the members injector. Construction therefore always comes
 * before field or method injection. The static create method wraps the providers in a factory.
 */
package au.com.pelriro.ui.base;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class VisaCheckoutPresenter_Factory<V extends VisaCheckoutMvpView> implements Factory {
  private final MembersInjector<VisaCheckoutPresenter<V>> visaCheckoutPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public VisaCheckoutPresenter_Factory(
      MembersInjector<VisaCheckoutPresenter<V>> visaCheckoutPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
      // These checks run only when the JVM has assertions enabled; otherwise a null provider is
      // stored and fails later, on the first get call.
      assert visaCheckoutPresenterMembersInjector != null;
      this.visaCheckoutPresenterMembersInjector = visaCheckoutPresenterMembersInjector;
      assert dataManagerProvider != null;
      this.dataManagerProvider = dataManagerProvider;
      assert schedulerProvider != null;
      this.schedulerProvider = schedulerProvider;
      assert compositeDisposableProvider != null;
      this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public VisaCheckoutPresenter<V> get() {
    // Dagger's injectMembers runs the injector on the finished instance and returns that same
    // instance, so injected members see fully constructed state.
    return MembersInjectors.injectMembers(
        visaCheckoutPresenterMembersInjector,
        new VisaCheckoutPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * The type variable V is fixed here by the caller.
   */
  public static <V extends VisaCheckoutMvpView> Factory<VisaCheckoutPresenter<V>> create(
      MembersInjector<VisaCheckoutPresenter<V>> visaCheckoutPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new VisaCheckoutPresenter_Factory<V>(
        visaCheckoutPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
