/*
 * Supplies presenters to the dependency graph without holding one itself: get() asks each of its
 * three providers for a value, passes them to the presenter's constructor, and only afterwards
 * applies the members injector. Because injection follows construction, any injected field of the
 * presenter is still unset while its constructor runs. V is left open, so one factory type serves
 * any view that extends RegisterMvpView.
 */
package au.com.pelriro.ui.controller.register;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Creates a new RegisterPresenter on each get() and runs member injection on it before returning it.
 */
public final class RegisterPresenter_Factory<V extends RegisterMvpView> implements Factory<RegisterPresenter<V>> {

    /**
     * Applied last in get(), so it sees a fully constructed presenter.
     */
    private final MembersInjector<RegisterPresenter<V>> membersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    /**
     * Each provider is read once per get(), so every new presenter takes whatever its provider
     * yields at that moment.
     */
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public RegisterPresenter_Factory(MembersInjector<RegisterPresenter<V>> membersInjector, Provider<DataManager> dataManagerProvider,
                                 Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public RegisterPresenter<V> get() {
        // Constructor arguments are drawn in the order data manager, schedulers, disposables; the
        // injector then receives the finished object and returns it.
        return MembersInjectors.injectMembers(membersInjector, new RegisterPresenter<V>(dataManagerProvider.get(),
                schedulerProvider.get(), compositeDisposableProvider.get()));
    }

    /**
     * Does the same as the constructor; V is inferred where it is called.
     */
    public static <V extends RegisterMvpView> Factory<RegisterPresenter<V>> create(MembersInjector<RegisterPresenter<V>> membersInjector,
                                                                       Provider<DataManager> dataManagerProvider,
                                                                       Provider<SchedulerProvider> schedulerProvider,
                                                                       Provider<CompositeDisposable> compositeDisposableProvider) {
        return new RegisterPresenter_Factory<V>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
