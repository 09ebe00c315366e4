package au.com.pelriro.ui.controller.dashboard.scheduledplans;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * The Ourpay dashboard's scheduled plans page, as its factory builds it; the dashboard's presenter loads its
 * data.
 */
public class ScheduledPlansPresenter<V extends ScheduledPlansMvpView> extends BasePresenter<V> implements ScheduledPlansMvpPresenter<V> {

    @Inject
    public ScheduledPlansPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
