/*
 * Builds a new ViewContactHistoryPresenter for Dagger on each get call. It takes a DataManager, a
 * SchedulerProvider and a CompositeDisposable from its providers and passes them to the
 * constructor. It then runs the stored members injector over the new presenter before returning
 * it. Nothing is cached, so two get calls return two separate presenters.
 */
package au.com.pelriro.ui.controller.contact.viewcontacthistory;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ViewContactHistoryPresenter_Factory<V extends ViewContactHistoryMvpView> implements Factory<ViewContactHistoryPresenter<V>> {
    /**
     * Applied after construction to fill any injected fields that the constructor does not take.
     */
    private final MembersInjector<ViewContactHistoryPresenter<V>> viewContactHistoryPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public ViewContactHistoryPresenter_Factory(MembersInjector<ViewContactHistoryPresenter<V>> viewContactHistoryPresenterMembersInjector,
                                            Provider<DataManager> dataManagerProvider,
                                            Provider<SchedulerProvider> schedulerProvider,
                                            Provider<CompositeDisposable> compositeDisposableProvider) {
        // These asserts check only when assertions are enabled. With them off, a null argument is
        // stored and the failure appears only when get uses it.
        assert viewContactHistoryPresenterMembersInjector != null;
        this.viewContactHistoryPresenterMembersInjector = viewContactHistoryPresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public ViewContactHistoryPresenter<V> get() {
        return createPresenter();
    }

    public ViewContactHistoryPresenter<V> createPresenter() {
        // The providers are called in constructor-argument order, and injection runs on the
        // finished object, so any injected fields are still unset while the constructor runs.
        return MembersInjectors.injectMembers(
                viewContactHistoryPresenterMembersInjector,
                new ViewContactHistoryPresenter<V>(
                        dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }

    /**
     * A generic static helper that returns the factory typed for the caller's own view type V.
     */
    public static <V extends ViewContactHistoryMvpView> Factory<ViewContactHistoryPresenter<V>> create(
            MembersInjector<ViewContactHistoryPresenter<V>> viewContactHistoryPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ViewContactHistoryPresenter_Factory<>(
                viewContactHistoryPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
