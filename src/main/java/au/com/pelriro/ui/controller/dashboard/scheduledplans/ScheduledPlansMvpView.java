package au.com.pelriro.ui.controller.dashboard.scheduledplans;

import au.com.pelriro.ui.base.MvpView;

/**
 * View of the Ourpay dashboard's scheduled plans page.
 */
public interface ScheduledPlansMvpView extends MvpView {
}
