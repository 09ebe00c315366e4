/*
 * Hands out PaymentPlansPresenter instances to the injection graph. It stores an injector and
 * three providers when constructed. Each get() call requests a value from every provider, builds a
 * new presenter with them, and runs member injection on it before returning it. create() is a
 * static equivalent of the constructor that infers the view type parameter.
 */
package au.com.pelriro.ui.controller.dashboard.paymentplans;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Factory for Payment Plans Presenter
 */
public final class PaymentPlansPresenter_Factory<V extends PaymentPlansMvpView> implements
        Factory<PaymentPlansPresenter<V>> {
    /**
     * Applies field injection to each presenter after it has been created.
     */
    private final MembersInjector<PaymentPlansPresenter<V>> paymentPlansPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PaymentPlansPresenter_Factory(
      MembersInjector<PaymentPlansPresenter<V>> paymentPlansPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Null is rejected here only when the JVM runs with assertions enabled. Otherwise a null
    // provider passes silently and breaks the first get().
    assert paymentPlansPresenterMembersInjector != null;
    this.paymentPlansPresenterMembersInjector = paymentPlansPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

    @Override
    public PaymentPlansPresenter<V> get() {
        // MembersInjectors.injectMembers returns the instance it was given, so the presenter
        // returned is the one just constructed, now with its injected fields set.
        return MembersInjectors.injectMembers(
                paymentPlansPresenterMembersInjector,
                new PaymentPlansPresenter<>(dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }

  public static <V extends PaymentPlansMvpView> Factory<PaymentPlansPresenter<V>> create(
      MembersInjector<PaymentPlansPresenter<V>> paymentPlansPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PaymentPlansPresenter_Factory<>(paymentPlansPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
