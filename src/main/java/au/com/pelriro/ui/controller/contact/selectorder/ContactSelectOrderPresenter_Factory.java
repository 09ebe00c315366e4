/*
 * Builds ContactSelectOrderPresenter instances for injection. Each get() call asks the three
 * providers for a DataManager, SchedulerProvider and CompositeDisposable and constructs a new
 * presenter from them. It then runs the members injector over that presenter before returning it.
 * create() is a static equivalent of the constructor. The type parameter V only carries the view
 * type through to the presenter.
 */
package au.com.pelriro.ui.controller.contact.selectorder;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ContactSelectOrderPresenter_Factory<V extends ContactSelectOrderMvpView> implements Factory<ContactSelectOrderPresenter<V>> {
    /**
     * Applied to each presenter after construction, so members marked for injection are filled as
     * well as the constructor arguments.
     */
    private final MembersInjector<ContactSelectOrderPresenter<V>> contactSelectOrderPresenterMembersInjector;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public ContactSelectOrderPresenter_Factory(
            MembersInjector<ContactSelectOrderPresenter<V>> contactSelectOrderPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        // These asserts reject null arguments only when assertions are enabled. Otherwise a null
        // is stored as it is.
        assert contactSelectOrderPresenterMembersInjector != null;
        this.contactSelectOrderPresenterMembersInjector = contactSelectOrderPresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public ContactSelectOrderPresenter<V> get() {
        // MembersInjectors.injectMembers applies the injector to the new presenter and returns
        // that same object. Because new is called here on every get(), no two calls share a
        // presenter.
        return MembersInjectors.injectMembers(
                contactSelectOrderPresenterMembersInjector,
                new ContactSelectOrderPresenter<V>(
                        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }

    /**
     * The method is generic on its own V because a static method cannot use the class's type
     * parameter.
     */
    public static <V extends ContactSelectOrderMvpView> Factory<ContactSelectOrderPresenter<V>> create(
            MembersInjector<ContactSelectOrderPresenter<V>> contactSelectOrderPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ContactSelectOrderPresenter_Factory<V>(
                contactSelectOrderPresenterMembersInjector,
                dataManagerProvider,
                schedulerProvider,
                compositeDisposableProvider);
    }
}
