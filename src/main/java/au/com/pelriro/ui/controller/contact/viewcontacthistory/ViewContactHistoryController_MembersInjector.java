/*
 * Fills the dependencies of a ViewContactHistoryController for Dagger after the controller already
 * exists. It keeps the five providers it was built with. injectMembers first sets the four
 * base-controller fields through BaseController_MembersInjector and then sets the controller's own
 * presenter. Each call asks the providers for values again, so whether instances are shared
 * depends on how those providers are scoped.
 */
package au.com.pelriro.ui.controller.contact.viewcontacthistory;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewContactHistoryController_MembersInjector implements MembersInjector<ViewContactHistoryController> {

    /**
     * There is one provider per injected field. They are stored as given and asked for values only
     * inside injectMembers.
     */
    private final Provider<MainActivity> mActivityProvider;
    private final Provider<ActionTracker> mActionTrackerProvider;
    private final Provider<GenieEventService> mGenieEventServiceProvider;
    private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;
    private final Provider<ViewContactHistoryPresenter<ViewContactHistoryMvpView>> mPresenterProvider;

    public ViewContactHistoryController_MembersInjector(Provider<MainActivity> activityProvider,
                                             Provider<ActionTracker> actionTrackerProvider,
                                             Provider<GenieEventService> genieEventServiceProvider,
                                             Provider<FirebaseAnalyticsService> firebaseEventServiceProvider,
                                             Provider<ViewContactHistoryPresenter<ViewContactHistoryMvpView>> presenterProvider) {
        // These asserts run only when assertions are enabled. With them off, a null provider is
        // stored as is, and the NullPointerException appears only when injectMembers calls it.
        assert activityProvider != null;
        mActivityProvider = activityProvider;
        assert actionTrackerProvider != null;
        mActionTrackerProvider = actionTrackerProvider;
        assert genieEventServiceProvider != null;
        mGenieEventServiceProvider = genieEventServiceProvider;
        assert firebaseEventServiceProvider != null;
        mFirebaseEventServiceProvider = firebaseEventServiceProvider;
        assert presenterProvider != null;
        mPresenterProvider = presenterProvider;
    }

    /**
     * Takes the same arguments as the constructor but returns only the MembersInjector interface
     * type.
     */
    public static MembersInjector<ViewContactHistoryController> create(
            Provider<MainActivity> activityProvider,
            Provider<ActionTracker> actionTrackerProvider,
            Provider<GenieEventService> genieEventServiceProvider,
            Provider<FirebaseAnalyticsService> firebaseEventServiceProvider,
            Provider<ViewContactHistoryPresenter<ViewContactHistoryMvpView>> presenterProvider) {
        return new ViewContactHistoryController_MembersInjector(
                activityProvider, actionTrackerProvider, genieEventServiceProvider, firebaseEventServiceProvider, presenterProvider);
    }

    @Override
    public void injectMembers(ViewContactHistoryController instance) {
        // A null controller is rejected before any provider is called, so no dependency is created
        // for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class fields are set before mPresenter, so the presenter provider is called
        // last.
        BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
        BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
        BaseController_MembersInjector.injectGenieEventService(instance, mGenieEventServiceProvider);
        BaseController_MembersInjector.injectFirebaseEventService(instance, mFirebaseEventServiceProvider);
        instance.mPresenter = mPresenterProvider.get();
    }
}
