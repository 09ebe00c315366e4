package au.com.pelriro.ui.controller.dashboard;

import au.com.pelriro.ui.base.MvpPresenter;

/**
 * Presenter for the Ourpay dashboard
 */
public interface DashboardMvpPresenter<V extends DashboardMvpView> extends MvpPresenter<V> {

    /**
     * The payment plans, scheduled plans, past payments and delivery services reach the view
     * each through its show method.
     */
    void loadDashboard();
}
