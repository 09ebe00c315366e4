/*
 * Fills a ContactSelectOrderController's injected fields from five stored providers. The
 * constructor or create() keeps the providers, and injectMembers() later reads them for a given
 * non-null controller. Four of the dependencies are the activity, action tracker, Genie event
 * service and Firebase event service. They are handed to BaseController_MembersInjector's static
 * helpers. Only the presenter is resolved and assigned directly. injectMembers() has to run before
 * the controller relies on mPresenter or on those base-class fields.
 */
package au.com.pelriro.ui.controller.contact.selectorder;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactSelectOrderController_MembersInjector implements MembersInjector<ContactSelectOrderController> {

    private final Provider<MainActivity> mActivityProvider;

    private final Provider<ActionTracker> mActionTrackerProvider;

    private final Provider<GenieEventService> mGenieEventServiceProvider;

    private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

    /**
     * Typed to the view interface, so the presenter it yields matches the type of the controller's
     * mPresenter field.
     */
    private final Provider<ContactSelectOrderMvpPresenter<ContactSelectOrderMvpView>> mPresenterProvider;

    public ContactSelectOrderController_MembersInjector(
            Provider<MainActivity> mActivityProvider,
            Provider<ActionTracker> mActionTrackerProvider,
            Provider<GenieEventService> mGenieEventServiceProvider,
            Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
            Provider<ContactSelectOrderMvpPresenter<ContactSelectOrderMvpView>> mPresenterProvider) {
        // Each assert rejects a null provider only when the JVM runs with assertions enabled.
        // Otherwise a null is stored as it is.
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
     * Static equivalent of the constructor, taking the providers in the same order.
     */
    public static MembersInjector<ContactSelectOrderController> create(
            Provider<MainActivity> mActivityProvider,
            Provider<ActionTracker> mActionTrackerProvider,
            Provider<GenieEventService> mGenieEventServiceProvider,
            Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
            Provider<ContactSelectOrderMvpPresenter<ContactSelectOrderMvpView>> mPresenterProvider) {
        return new ContactSelectOrderController_MembersInjector(
                mActivityProvider,
                mActionTrackerProvider,
                mGenieEventServiceProvider,
                mFirebaseEventServiceProvider,
                mPresenterProvider);
    }

    @Override
    public void injectMembers(ContactSelectOrderController instance) {
        // A null controller is rejected with an explicit message before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The four base-class dependencies go through BaseController_MembersInjector's helpers.
        // Each helper receives the provider itself rather than a resolved value.
        BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
        BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
        BaseController_MembersInjector.injectGenieEventService(instance, mGenieEventServiceProvider);
        BaseController_MembersInjector.injectFirebaseEventService(instance, mFirebaseEventServiceProvider);
        // The presenter is obtained with get() at injection time and written straight into the
        // controller's mPresenter field.
        instance.mPresenter = mPresenterProvider.get();
    }
}
