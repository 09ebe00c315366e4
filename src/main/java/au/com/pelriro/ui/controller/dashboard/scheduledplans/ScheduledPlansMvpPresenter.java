package au.com.pelriro.ui.controller.dashboard.scheduledplans;

import au.com.pelriro.ui.base.MvpPresenter;

/**
 * Presenter of the Ourpay dashboard's scheduled plans page.
 */
public interface ScheduledPlansMvpPresenter<V extends ScheduledPlansMvpView> extends MvpPresenter<V> {
}
