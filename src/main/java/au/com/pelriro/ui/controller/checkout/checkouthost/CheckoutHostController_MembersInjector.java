/*
 * Fills the injectable fields of a CheckoutHostController from five Dagger providers that are held
 * from construction onward. Each injectMembers call first hands the activity, action tracker,
 * Genie event service and Firebase event service providers to the base controller's injector
 * helpers. It then asks the presenter provider for a value and stores it on the controller.
 * Because get() runs again on every injection, whether controllers share a presenter depends on
 * how that provider is bound.
 */
package au.com.pelriro.ui.controller.checkout.checkouthost;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.controller.checkout.checkout.CheckoutMvpPresenter;
import au.com.pelriro.ui.controller.checkout.checkout.CheckoutMvpView;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutHostController_MembersInjector implements MembersInjector<CheckoutHostController> {
    private final Provider<MainActivity> mActivityProvider;
    private final Provider<ActionTracker> mActionTrackerProvider;
    private final Provider<GenieEventService> mGenieEventServiceProvider;
    private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;
    private final Provider<CheckoutMvpPresenter<CheckoutMvpView>> mPresenterProvider;

    public CheckoutHostController_MembersInjector(Provider<MainActivity> mActivityProvider,
            Provider<ActionTracker> mActionTrackerProvider,
            Provider<GenieEventService> mGenieEventServiceProvider,
            Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
            Provider<CheckoutMvpPresenter<CheckoutMvpView>> mPresenterProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and the failure shows up later, at injection time.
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
     * Static entry point that only calls the constructor, typed as the MembersInjector interface
     * so callers need not name this class.
     */
    public static MembersInjector<CheckoutHostController> create(Provider<MainActivity> mActivityProvider,
            Provider<ActionTracker> mActionTrackerProvider,
           Provider<GenieEventService> mGenieEventServiceProvider,
            Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
            Provider<CheckoutMvpPresenter<CheckoutMvpView>> mPresenterProvider) {
          return new CheckoutHostController_MembersInjector(mActivityProvider, mActionTrackerProvider, mGenieEventServiceProvider, mFirebaseEventServiceProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(CheckoutHostController instance) {
        // Rejecting a null controller up front means no field is ever half-injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are set through the base controller's static helpers, which receive
        // the providers themselves rather than resolved values.
        BaseController_MembersInjector.injectActivity(instance, this.mActivityProvider);
        BaseController_MembersInjector.injectActionTracker(instance, this.mActionTrackerProvider);
        BaseController_MembersInjector.injectGenieEventService(instance, this.mGenieEventServiceProvider);
        BaseController_MembersInjector.injectFirebaseEventService(instance, this.mFirebaseEventServiceProvider);
        // The presenter is written straight to the field, so mPresenter must stay non-private and
        // reachable from this package; it is set last, after the base fields.
        instance.mPresenter = mPresenterProvider.get();
    }
}
