/*
 * Fills a ContactSelectSubjectController's injected fields from five providers. The first four
 * providers supply the activity and event services, and the shared BaseController_MembersInjector
 * helpers set them. The presenter field is set last, straight from its provider. create wraps the
 * constructor, and injectMembers must be given a non-null controller.
 */
package au.com.pelriro.ui.controller.contact.selectsubject;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactSelectSubjectController_MembersInjector
        implements MembersInjector<ContactSelectSubjectController> {
    private final Provider<MainActivity> mActivityProvider;

    private final Provider<ActionTracker> mActionTrackerProvider;

    private final Provider<GenieEventService> mGenieEventServiceProvider;

    private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

    /**
     * Typed to the presenter interface parameterised by the view interface, matching the
     * controller's mPresenter field.
     */
    private final Provider<ContactSelectSubjectMvpPresenter<ContactSelectSubjectMvpView>>
            mPresenterProvider;

    public ContactSelectSubjectController_MembersInjector(
            Provider<MainActivity> mActivityProvider,
            Provider<ActionTracker> mActionTrackerProvider,
            Provider<GenieEventService> mGenieEventServiceProvider,
            Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
            Provider<ContactSelectSubjectMvpPresenter<ContactSelectSubjectMvpView>>
                    mPresenterProvider) {
        // These asserts only run when Java assertions are enabled; otherwise a null provider is
        // stored and fails later when injectMembers calls it.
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

    public static MembersInjector<ContactSelectSubjectController> create(
            Provider<MainActivity> mActivityProvider,
            Provider<ActionTracker> mActionTrackerProvider,
            Provider<GenieEventService> mGenieEventServiceProvider,
            Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
            Provider<ContactSelectSubjectMvpPresenter<ContactSelectSubjectMvpView>> mPresenterProvider) {
        return new ContactSelectSubjectController_MembersInjector(
                mActivityProvider,
                mActionTrackerProvider,
                mGenieEventServiceProvider,
                mFirebaseEventServiceProvider,
                mPresenterProvider);
    }

    /**
     * Each call asks every provider again, so whether two controllers share an activity, service
     * or presenter instance depends on each provider's scope.
     */
    @Override
    public void injectMembers(ContactSelectSubjectController instance) {
        // Rejects null right away with a clear message instead of failing inside one of the
        // helpers.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Sets the base controller's fields before the subclass field, one provider each.
        BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
        BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
        BaseController_MembersInjector.injectGenieEventService(instance, mGenieEventServiceProvider);
        BaseController_MembersInjector.injectFirebaseEventService(
                instance, mFirebaseEventServiceProvider);
        // Assigned directly, so the controller's mPresenter field must not be private.
        instance.mPresenter = mPresenterProvider.get();
    }
}
