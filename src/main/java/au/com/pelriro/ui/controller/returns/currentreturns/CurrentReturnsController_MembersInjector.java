/*
 * Fills the injected members of an existing CurrentReturnsController. The five providers are given
 * to the constructor, or passed through create, and kept for reuse across calls. Each
 * injectMembers call hands the four base-controller members to BaseController_MembersInjector's
 * static helpers, then assigns mPresenter itself. mPresenter is read from its provider on every
 * call.
 */
package au.com.pelriro.ui.controller.returns.currentreturns;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrentReturnsController_MembersInjector
        implements MembersInjector<CurrentReturnsController> {
    private final Provider<MainActivity> mActivityProvider;

    private final Provider<ActionTracker> mActionTrackerProvider;

    private final Provider<GenieEventService> mGenieEventServiceProvider;

    private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

    /**
     * Typed on the presenter interface, so the controller gets whatever implementation is bound to
     * CurrentReturnsMvpPresenter<CurrentReturnsMvpView>.
     */
    private final Provider<CurrentReturnsMvpPresenter<CurrentReturnsMvpView>> mPresenterProvider;

    public CurrentReturnsController_MembersInjector(
            Provider<MainActivity> mActivityProvider,
            Provider<ActionTracker> mActionTrackerProvider,
            Provider<GenieEventService> mGenieEventServiceProvider,
            Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
            Provider<CurrentReturnsMvpPresenter<CurrentReturnsMvpView>> mPresenterProvider) {
        // These asserts fire only when the JVM runs with assertions enabled. Without that, a null
        // provider is accepted here and fails later, during injection.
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
     * Static entry point that forwards its arguments to the constructor in the same order.
     */
    public static MembersInjector<CurrentReturnsController> create(
            Provider<MainActivity> mActivityProvider,
            Provider<ActionTracker> mActionTrackerProvider,
            Provider<GenieEventService> mGenieEventServiceProvider,
            Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
            Provider<CurrentReturnsMvpPresenter<CurrentReturnsMvpView>> mPresenterProvider) {
        return new CurrentReturnsController_MembersInjector(
                mActivityProvider,
                mActionTrackerProvider,
                mGenieEventServiceProvider,
                mFirebaseEventServiceProvider,
                mPresenterProvider);
    }

    @Override
    public void injectMembers(CurrentReturnsController instance) {
        // A null target is rejected with a NullPointerException before any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-controller fields are filled through the shared helpers, so this class never
        // touches them directly.
        BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
        BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
        BaseController_MembersInjector.injectGenieEventService(instance, mGenieEventServiceProvider);
        BaseController_MembersInjector.injectFirebaseEventService(instance, mFirebaseEventServiceProvider);
        // mPresenter is assigned directly, so the field has to stay visible to this class in the
        // same package.
        instance.mPresenter = mPresenterProvider.get();
    }
}
