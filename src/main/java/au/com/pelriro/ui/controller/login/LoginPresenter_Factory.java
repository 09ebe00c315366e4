/*
 * Dagger factory that builds a LoginPresenter from three providers and then runs member injection
 * on it. Each get() asks every provider once, constructs a new presenter with the data manager,
 * scheduler provider and disposable container, and passes it through the MembersInjector before
 * returning it. No instance is reused between calls. create is a static entry point equivalent to
 * the constructor.
 */
package au.com.pelriro.ui.controller.login;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Creates a new LoginPresenter on each get() and runs member injection on it before returning it.
 */
public final class LoginPresenter_Factory<V extends LoginMvpView> implements Factory<LoginPresenter<V>> {

    /**
     * Fills the presenter's injected fields after construction; the constructor arguments come
     * from the three providers below.
     */
    private final MembersInjector<LoginPresenter<V>> membersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public LoginPresenter_Factory(MembersInjector<LoginPresenter<V>> membersInjector, Provider<DataManager> dataManagerProvider,
                                 Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public LoginPresenter<V> get() {
        // The providers are called in constructor-argument order on each get(). Whether they
        // return fresh or shared objects depends on their own bindings.
        return MembersInjectors.injectMembers(membersInjector, new LoginPresenter<V>(dataManagerProvider.get(),
                schedulerProvider.get(), compositeDisposableProvider.get()));
    }

    /**
     * The type parameter lets one factory serve any view type that extends LoginMvpView.
     */
    public static <V extends LoginMvpView> Factory<LoginPresenter<V>> create(MembersInjector<LoginPresenter<V>> membersInjector,
                                                                       Provider<DataManager> dataManagerProvider,
                                                                       Provider<SchedulerProvider> schedulerProvider,
                                                                       Provider<CompositeDisposable> compositeDisposableProvider) {
        return new LoginPresenter_Factory<V>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
