/*
 * Supplies ForgotPasswordPresenter instances through Dagger's Factory interface. Each get() reads
 * a DataManager, SchedulerProvider and CompositeDisposable from their providers, constructs a new
 * presenter, and applies the members injector before returning it. The four collaborators are
 * stored at construction. The assert checks on them fire only when assertions are enabled;
 * otherwise a null provider is stored and fails only when get() reads it.
 */
package au.com.pelriro.ui.controller.forgotpassword;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ForgotPasswordPresenter_Factory<V extends ForgotPasswordMvpView> implements Factory<ForgotPasswordPresenter<V>> {

    /**
     * Applied to each new presenter after construction to fill any injected fields.
     */
    private final MembersInjector<ForgotPasswordPresenter<V>> forgotPasswordPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public ForgotPasswordPresenter_Factory(MembersInjector<ForgotPasswordPresenter<V>> forgotPasswordPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        assert forgotPasswordPresenterMembersInjector != null;
        this.forgotPasswordPresenterMembersInjector = forgotPasswordPresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public ForgotPasswordPresenter<V> get() {
        // Each call creates a separate presenter and reads each of the three providers once.
        return MembersInjectors.injectMembers(forgotPasswordPresenterMembersInjector, new ForgotPasswordPresenter(dataManagerProvider.get(),
                schedulerProvider.get(), compositeDisposableProvider.get()));
    }

    /**
     * Static entry point that returns the same factory as the constructor. V is fixed by the
     * caller's target type.
     */
    public static <V extends ForgotPasswordMvpView> Factory<ForgotPasswordPresenter<V>> create(MembersInjector<ForgotPasswordPresenter<V>> forgotPasswordPresenterMembersInjector,
                                                                                               Provider<DataManager> dataManagerProvider,
                                                                                               Provider<SchedulerProvider> schedulerProvider,
                                                                                               Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ForgotPasswordPresenter_Factory(forgotPasswordPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

}
