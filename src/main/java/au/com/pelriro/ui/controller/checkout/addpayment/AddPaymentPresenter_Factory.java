/*
 * Supplies AddPaymentPresenter objects to Dagger's object graph. The constructor keeps one
 * provider for each presenter constructor argument, plus a members injector. get() pulls a
 * DataManager, a SchedulerProvider and a CompositeDisposable from those providers and constructs
 * the presenter with them. It then lets the members injector fill the presenter's injected fields
 * before returning it. The static create method only wraps the constructor.
 */
package au.com.pelriro.ui.controller.checkout.addpayment;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AddPaymentPresenter_Factory<V extends AddPaymentMvpView>
        implements Factory<AddPaymentPresenter<V>> {
    /**
     * Applies field injection to each newly built presenter, so get() hands out presenters whose
     * injected members are already set.
     */
    private final MembersInjector<AddPaymentPresenter<V>> addPaymentPresenterMembersInjector;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public AddPaymentPresenter_Factory(
            MembersInjector<AddPaymentPresenter<V>> addPaymentPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
        // null provider is stored and fails later, on the first get().
        assert addPaymentPresenterMembersInjector != null;
        this.addPaymentPresenterMembersInjector = addPaymentPresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public AddPaymentPresenter<V> get() {
        // Nothing is cached here: every call builds a new presenter and asks each provider again,
        // so whether presenters share arguments depends on the providers.
        return MembersInjectors.injectMembers(
                addPaymentPresenterMembersInjector,
                new AddPaymentPresenter<V>(
                        dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }

    /**
     * The view type V is inferred from the caller's argument types; the method adds no checks
     * beyond the constructor's asserts.
     */
    public static <V extends AddPaymentMvpView> Factory<AddPaymentPresenter<V>> create(
            MembersInjector<AddPaymentPresenter<V>> addPaymentPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new AddPaymentPresenter_Factory<V>(
                addPaymentPresenterMembersInjector,
                dataManagerProvider,
                schedulerProvider,
                compositeDisposableProvider);
    }
}
