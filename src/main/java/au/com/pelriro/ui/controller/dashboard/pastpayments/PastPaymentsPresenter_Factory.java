package au.com.pelriro.ui.controller.dashboard.pastpayments;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Factory for Past Payments Presenter
 */
public final class PastPaymentsPresenter_Factory<V extends PastPaymentsMvpView> implements
        Factory<PastPaymentsPresenter<V>> {
    private MembersInjector<PastPaymentsPresenter<V>> pastPaymentsPresenterMembersInjector;
    private Provider<DataManager> dataManagerProvider;
    private Provider<SchedulerProvider> schedulerProvider;
    private Provider<CompositeDisposable> compositeDisposableProvider;

    @Override
    public PastPaymentsPresenter<V> get() {
        // Constructor injection happens first with current provider values; field injection
        // follows on the same instance, so injected fields are still unset inside the constructor.
        // Each call returns a new object.
        return MembersInjectors.injectMembers(
                pastPaymentsPresenterMembersInjector,
                new PastPaymentsPresenter<>(dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }
}
