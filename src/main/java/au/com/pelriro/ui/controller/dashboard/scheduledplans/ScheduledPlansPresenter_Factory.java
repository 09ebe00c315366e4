package au.com.pelriro.ui.controller.dashboard.scheduledplans;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Factory for Scheduled Plans Presenter
 */
public final class ScheduledPlansPresenter_Factory<V extends ScheduledPlansMvpView> implements
        Factory<ScheduledPlansPresenter<V>> {

    private MembersInjector<ScheduledPlansPresenter<V>> scheduledPlansPresenterMembersInjector;
    private Provider<DataManager> dataManagerProvider;
    private Provider<SchedulerProvider> schedulerProvider;
    private Provider<CompositeDisposable> compositeDisposableProvider;

    @Override
    public ScheduledPlansPresenter<V> get() {
        // A new ScheduledPlansPresenter per call, built from the providers' current values;
        // members injection runs afterwards, so anything the constructor needs must come through
        // its three parameters.
        return MembersInjectors.injectMembers(
                scheduledPlansPresenterMembersInjector,
                new ScheduledPlansPresenter<>(dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }
}
