/*
 * Produces PaymentDetailsPresenter objects on demand for the injection graph. Construction
 * captures an injector for the presenter's fields and three providers for its constructor
 * arguments. get() builds a new presenter from whatever those providers return at call time, then
 * applies field injection and hands back the same instance. The static create() does the same as
 * calling the constructor directly.
 */
package au.com.pelriro.ui.controller.dashboard.details;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Factory for Payment Details Presenter
 */
public final class PaymentDetailsPresenter_Factory<V extends PaymentDetailsMvpView>
        implements Factory<PaymentDetailsPresenter<V>> {

    /**
     * Sets the presenter's field-injected members after it has been constructed in get().
     */
    private final MembersInjector<PaymentDetailsPresenter<V>> paymentDetailsPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PaymentDetailsPresenter_Factory(
      MembersInjector<PaymentDetailsPresenter<V>> paymentDetailsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These checks are active only with assertions enabled. Otherwise a null is kept, and the
    // error appears as a NullPointerException when get() dereferences the provider.
    assert paymentDetailsPresenterMembersInjector != null;
    this.paymentDetailsPresenterMembersInjector = paymentDetailsPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

    @Override
    public PaymentDetailsPresenter<V> get() {
        // The three providers are read in argument order on each call. Because injection follows
        // construction, any field the injector sets is still unset while the
        // PaymentDetailsPresenter constructor runs.
        return MembersInjectors.injectMembers(
                paymentDetailsPresenterMembersInjector,
                new PaymentDetailsPresenter<>(dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }

  public static <V extends PaymentDetailsMvpView> Factory<PaymentDetailsPresenter<V>> create(
      MembersInjector<PaymentDetailsPresenter<V>> paymentDetailsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PaymentDetailsPresenter_Factory<>(paymentDetailsPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
