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
    private MembersInjector<PaymentPlansPresenter<V>> paymentPlansPresenterMembersInjector;
    private Provider<DataManager> dataManagerProvider;
    private Provider<SchedulerProvider> schedulerProvider;
    private Provider<CompositeDisposable> compositeDisposableProvider;

    @Override
    public PaymentPlansPresenter<V> get() {
        // Each call creates a separate PaymentPlansPresenter; the three providers are queried in
        // argument order, and the members injector then sets the remaining injected fields before
        // return.
        return MembersInjectors.injectMembers(
                paymentPlansPresenterMembersInjector,
                new PaymentPlansPresenter<>(dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }
}
