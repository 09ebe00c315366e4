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

    private MembersInjector<PaymentDetailsPresenter<V>> paymentDetailsPresenterMembersInjector;
    private Provider<DataManager> dataManagerProvider;
    private Provider<SchedulerProvider> schedulerProvider;
    private Provider<CompositeDisposable> compositeDisposableProvider;

    @Override
    public PaymentDetailsPresenter<V> get() {
        // Every get() yields a distinct PaymentDetailsPresenter: constructor arguments are drawn
        // from the providers at call time, and field injection runs on the new object before it is
        // handed back.
        return MembersInjectors.injectMembers(
                paymentDetailsPresenterMembersInjector,
                new PaymentDetailsPresenter<>(dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }
}
