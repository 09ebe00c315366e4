/*
 * Builds ViewAddressPresenter instances for injection. get() pulls a DataManager,
 * SchedulerProvider and CompositeDisposable from their providers and constructs a new presenter
 * with them. It then runs the members injector on that presenter and returns it. Every get() call
 * therefore creates a separate presenter. create is a static shortcut to the constructor that
 * carries the type parameter V through.
 */
package au.com.pelriro.ui.controller.address.viewaddress;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ViewAddressPresenter_Factory<V extends ViewAddressMvpView>
        implements Factory<ViewAddressPresenter<V>> {
    /**
     * Applied after construction, so any member injection for the presenter runs on the
     * already-built object.
     */
    private final MembersInjector<ViewAddressPresenter<V>>
    viewAddressPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public ViewAddressPresenter_Factory(
            MembersInjector<ViewAddressPresenter<V>> viewAddressPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        // As with the other checks here, these only guard when assertions are enabled; otherwise a
        // null is stored and fails on first use in get().
        assert viewAddressPresenterMembersInjector != null;
        this.viewAddressPresenterMembersInjector = viewAddressPresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public ViewAddressPresenter<V> get() {
        // Constructor arguments are resolved first and member injection comes second;
        // MembersInjectors.injectMembers returns the same instance it was given.
        return MembersInjectors.injectMembers(
                viewAddressPresenterMembersInjector,
                new ViewAddressPresenter<V>(
                        dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }

    public static <V extends ViewAddressMvpView> Factory<ViewAddressPresenter<V>> create(
            MembersInjector<ViewAddressPresenter<V>> viewAddressPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ViewAddressPresenter_Factory<V>(
                viewAddressPresenterMembersInjector,
                dataManagerProvider,
                schedulerProvider,
                compositeDisposableProvider);
    }
}
