/*
 * Builds ContactSelectSubjectPresenter instances for dependency injection. Each get call pulls a
 * data manager, scheduler provider and disposable container from their providers, constructs a new
 * presenter with them, and then runs the members injector on it before returning it. create is a
 * static, generic entry point that wraps the constructor, so callers can fix the view type V.
 */
package au.com.pelriro.ui.controller.contact.selectsubject;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ContactSelectSubjectPresenter_Factory<V extends ContactSelectSubjectMvpView>
        implements Factory<ContactSelectSubjectPresenter<V>> {
    /**
     * Applied after construction to fill any injected fields the presenter declares beyond its
     * constructor arguments.
     */
    private final MembersInjector<ContactSelectSubjectPresenter<V>>
            contactSelectSubjectPresenterMembersInjector;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public ContactSelectSubjectPresenter_Factory(
            MembersInjector<ContactSelectSubjectPresenter<V>>
                    contactSelectSubjectPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        // As in the other injectors, these null checks only fire when assertions are enabled.
        assert contactSelectSubjectPresenterMembersInjector != null;
        this.contactSelectSubjectPresenterMembersInjector =
                contactSelectSubjectPresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * Returns a new presenter on every call, and each call asks all three providers again, so
     * sharing the data manager or disposable container depends on those providers' scopes.
     */
    @Override
    public ContactSelectSubjectPresenter<V> get() {
        // The instance is constructed first and then member-injected, so the presenter's
        // constructor cannot rely on member-injected fields.
        return MembersInjectors.injectMembers(
                contactSelectSubjectPresenterMembersInjector,
                new ContactSelectSubjectPresenter<V>(
                        dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }

    /**
     * Generic in V so one factory type serves any view that extends ContactSelectSubjectMvpView.
     */
    public static <V extends ContactSelectSubjectMvpView> Factory<ContactSelectSubjectPresenter<V>> create(
            MembersInjector<ContactSelectSubjectPresenter<V>>
                    contactSelectSubjectPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ContactSelectSubjectPresenter_Factory<V>(
                contactSelectSubjectPresenterMembersInjector,
                dataManagerProvider,
                schedulerProvider,
                compositeDisposableProvider);
    }
}
