/*
 * Fills a CountryController's injected fields from five providers. The four fields it shares with
 * the base controller are set through the base injector's static helpers, and the presenter field
 * is assigned directly. Dagger obtains the injector through create or the constructor. The
 * providers are final and kept for the injector's lifetime, and injectMembers asks the presenter
 * provider for a value on every call.
 */
package au.com.pelriro.ui.controller.country;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountryController_MembersInjector implements MembersInjector<CountryController> {
    private final Provider<MainActivity> mActivityProvider;
    private final Provider<ActionTracker> mActionTrackerProvider;
    private final Provider<GenieEventService> mGenieEventServiceProvider;
    private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;
    private final Provider<CountryMvpPresenter<CountryMvpView>> mPresenterProvider;

    public CountryController_MembersInjector(
            Provider<MainActivity> mActivityProvider,
            Provider<ActionTracker> mActionTrackerProvider,
            Provider<GenieEventService> mGenieEventServiceProvider,
            Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
            Provider<CountryMvpPresenter<CountryMvpView>> mPresenterProvider) {
        // Each null check runs only when Java assertions are enabled. Otherwise a null provider is
        // stored as is and only shows up once injection uses it.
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
     * Static factory equivalent to the constructor, returning the injector as the MembersInjector
     * interface type.
     */
    public static MembersInjector<CountryController> create(
            Provider<MainActivity> mActivityProvider,
            Provider<ActionTracker> mActionTrackerProvider,
            Provider<GenieEventService> mGenieEventServiceProvider,
            Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
            Provider<CountryMvpPresenter<CountryMvpView>> mPresenterProvider) {
        return new CountryController_MembersInjector(
                mActivityProvider,
                mActionTrackerProvider,
                mGenieEventServiceProvider,
                mFirebaseEventServiceProvider,
                mPresenterProvider);
    }

    @Override
    public void injectMembers(CountryController instance) {
        // A null controller is rejected with a NullPointerException before any provider is
        // touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base controller's fields are injected first, then the presenter, so base state is in
        // place before the subclass field.
        BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
        BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
        BaseController_MembersInjector.injectGenieEventService(instance, mGenieEventServiceProvider);
        BaseController_MembersInjector.injectFirebaseEventService(instance, mFirebaseEventServiceProvider);
        // get() is called on every injection, so whether two controllers share one presenter
        // depends on that provider's scope.
        instance.mPresenter = mPresenterProvider.get();
    }
}
