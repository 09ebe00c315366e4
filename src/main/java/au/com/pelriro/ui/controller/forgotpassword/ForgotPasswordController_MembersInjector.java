/*
 * Fills the injectable fields of a ForgotPasswordController from five providers captured at
 * construction. The activity, action tracker, event service and analytics service go through
 * BaseController_MembersInjector's static helpers, so the fields declared on the base controller
 * are set there. Only mPresenter is assigned directly from its provider. The base helpers run
 * first and mPresenter is set last, and the presenter provider is read on every injection.
 */
package au.com.pelriro.ui.controller.forgotpassword;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordController_MembersInjector implements MembersInjector<ForgotPasswordController> {
    private final Provider<MainActivity> mActivityProvider;
    private final Provider<ActionTracker> mActionTrackerProvider;
    private final Provider<GenieEventService> mGenieEventServiceProvider;
    private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;
    /**
     * Typed to the presenter interface parameterised by ForgotPasswordMvpView, so any
     * implementation bound to that type can be supplied.
     */
    private final Provider<ForgotPasswordMvpPresenter<ForgotPasswordMvpView>> mPresenterProvider;

    public ForgotPasswordController_MembersInjector(
            Provider<MainActivity> mActivityProvider,
            Provider<ActionTracker> mActionTrackerProvider,
            Provider<GenieEventService> mGenieEventServiceProvider,
            Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
            Provider<ForgotPasswordMvpPresenter<ForgotPasswordMvpView>> mPresenterProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider is stored
        // and fails only when it is used.
        assert mActivityProvider != null;
        this.mActivityProvider = mActivityProvider;
        assert mActionTrackerProvider != null;
        this.mActionTrackerProvider = mActionTrackerProvider;
        assert mGenieEventServiceProvider != null;
        this.mGenieEventServiceProvider = mGenieEventServiceProvider;
        assert mFirebaseEventServiceProvider != null;
        this.mFirebaseEventServiceProvider = mFirebaseEventServiceProvider;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static entry point that returns the injector as the MembersInjector interface.
     */
    public static MembersInjector<ForgotPasswordController> create(
            Provider<MainActivity> mActivityProvider,
            Provider<ActionTracker> mActionTrackerProvider,
            Provider<GenieEventService> mGenieEventServiceProvider,
            Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
            Provider<ForgotPasswordMvpPresenter<ForgotPasswordMvpView>> mPresenterProvider) {
        return new ForgotPasswordController_MembersInjector(mActivityProvider,
                mActionTrackerProvider, mGenieEventServiceProvider, mFirebaseEventServiceProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(ForgotPasswordController instance) {
        // A null instance is rejected up front with an explicit message, before any field is
        // assigned.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
        BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
        BaseController_MembersInjector.injectGenieEventService(instance, mGenieEventServiceProvider);
        BaseController_MembersInjector.injectFirebaseEventService(instance, mFirebaseEventServiceProvider);
        // Each injection takes whatever the provider returns at that moment.
        instance.mPresenter = mPresenterProvider.get();
    }
}
