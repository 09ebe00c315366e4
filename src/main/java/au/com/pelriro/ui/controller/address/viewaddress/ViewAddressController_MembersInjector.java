/*
 * Fills in the dependencies of an already-built ViewAddressController. It keeps five providers.
 * injectMembers rejects a null controller with a NullPointerException, passes the first four
 * providers to BaseController_MembersInjector helpers for the inherited fields, and sets the
 * presenter field itself from the fifth. create does nothing beyond calling the constructor.
 * Providers are stored rather than resolved, so each injectMembers call asks them again.
 */
package au.com.pelriro.ui.controller.address.viewaddress;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewAddressController_MembersInjector
        implements MembersInjector<ViewAddressController> {
    /**
     * Each field holds the provider, not its value, so nothing is resolved until injectMembers
     * runs.
     */
    private final Provider<MainActivity> mActivityProvider;
    private final Provider<ActionTracker> mActionTrackerProvider;
    private final Provider<GenieEventService> mGenieEventServiceProvider;
    private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;
    private final Provider<ViewAddressMvpPresenter<ViewAddressMvpView>> mPresenterProvider;

    public ViewAddressController_MembersInjector(
            Provider<MainActivity> mActivityProvider,
            Provider<ActionTracker> mActionTrackerProvider,
            Provider<GenieEventService> mGenieEventServiceProvider,
            Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
            Provider<ViewAddressMvpPresenter<ViewAddressMvpView>> mPresenterProvider) {
        // These asserts only check anything when JVM assertions are enabled; otherwise a null
        // provider is stored and the failure shows up later, when that provider is used.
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

    public static MembersInjector<ViewAddressController> create(
            Provider<MainActivity> mActivityProvider,
            Provider<ActionTracker> mActionTrackerProvider,
            Provider<GenieEventService> mGenieEventServiceProvider,
            Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
            Provider<ViewAddressMvpPresenter<ViewAddressMvpView>> mPresenterProvider) {
        return new ViewAddressController_MembersInjector(
                mActivityProvider,
                mActionTrackerProvider,
                mGenieEventServiceProvider,
                mFirebaseEventServiceProvider,
                mPresenterProvider);
    }

    @Override
    public void injectMembers(ViewAddressController instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The four inherited fields are set through the base class's static helpers, each handed
        // the provider itself rather than a resolved value.
        BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
        BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
        BaseController_MembersInjector.injectGenieEventService(
                instance, mGenieEventServiceProvider);
        BaseController_MembersInjector.injectFirebaseEventService(
                instance, mFirebaseEventServiceProvider);
        // mPresenter is assigned directly, so it must be accessible from this package; get() runs
        // on every injection, and whether controllers share one presenter depends on that
        // provider.
        instance.mPresenter = mPresenterProvider.get();
    }
}
