/*
 * Supplies DetailsPresenter instances through Dagger's Factory interface. Each get() reads a
 * DataManager, SchedulerProvider and CompositeDisposable from their providers, constructs a new
 * presenter, and runs the members injector on it before returning it. The providers are stored
 * once at construction. The assert checks on them fire only when assertions are enabled; otherwise
 * a null provider is stored and fails only when get() reads it.
 */
package au.com.pelriro.ui.controller.details;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DetailsPresenter_Factory<V extends DetailsMvpView> implements Factory<DetailsPresenter<V>> {

    /**
     * Applied after construction to fill any injected fields of the presenter.
     */
    private final MembersInjector<DetailsPresenter<V>> detailsPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public DetailsPresenter_Factory(MembersInjector<DetailsPresenter<V>> detailsPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        assert detailsPresenterMembersInjector != null;
        this.detailsPresenterMembersInjector = detailsPresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public DetailsPresenter<V> get() {
        // Each call builds a separate presenter and reads each of the three providers once.
        return MembersInjectors.injectMembers(detailsPresenterMembersInjector, new DetailsPresenter(dataManagerProvider.get(),
                schedulerProvider.get(), compositeDisposableProvider.get()));
    }

    /**
     * Static entry point that returns the same factory as the constructor. V is fixed by the
     * caller's target type.
     */
    public static <V extends DetailsMvpView> Factory<DetailsPresenter<V>> create(MembersInjector<DetailsPresenter<V>> detailsPresenterMembersInjector,
                                                                                 Provider<DataManager> dataManagerProvider,
                                                                                 Provider<SchedulerProvider> schedulerProvider,
                                                                                 Provider<CompositeDisposable> compositeDisposableProvider) {
        return new DetailsPresenter_Factory(detailsPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

}
