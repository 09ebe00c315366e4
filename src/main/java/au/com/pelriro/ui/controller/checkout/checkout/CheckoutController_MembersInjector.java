/*
 * Fills the injected fields of a CheckoutController from six Dagger providers. The activity,
 * action tracker, Genie event service and Firebase analytics service are set through
 * BaseController_MembersInjector's static helpers. The Visa Checkout presenter is set through
 * VisaCheckoutController_MembersInjector. The checkout presenter is set by direct assignment.
 * Superclass members are therefore set before the controller's own presenter.
 */
package au.com.pelriro.ui.controller.checkout.checkout;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.base.VisaCheckoutMvpPresenter;
import au.com.pelriro.ui.base.VisaCheckoutMvpView;
import au.com.pelriro.ui.controller.visacheckout.VisaCheckoutController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutController_MembersInjector
        implements MembersInjector<CheckoutController> {
    private final Provider<MainActivity> mActivityProvider;

    private final Provider<ActionTracker> mActionTrackerProvider;

    private final Provider<GenieEventService> mGenieEventServiceProvider;

    private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

    private final Provider<VisaCheckoutMvpPresenter<VisaCheckoutMvpView>> mVcoPresenterProvider;

    /**
     * This is the only provider resolved in this class itself; its get() runs on every
     * injectMembers call, so whether controllers share a presenter depends on the provider's
     * scope.
     */
    private final Provider<CheckoutMvpPresenter<CheckoutMvpView>> mPresenterProvider;

    public CheckoutController_MembersInjector(
            Provider<MainActivity> mActivityProvider,
            Provider<ActionTracker> mActionTrackerProvider,
            Provider<GenieEventService> mGenieEventServiceProvider,
            Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
            Provider<VisaCheckoutMvpPresenter<VisaCheckoutMvpView>> mVcoPresenterProvider,
            Provider<CheckoutMvpPresenter<CheckoutMvpView>> mPresenterProvider) {
        // The asserts reject null providers only when assertions are enabled; without them a null
        // is stored and surfaces as a NullPointerException during injection.
        assert mActivityProvider != null;
        this.mActivityProvider = mActivityProvider;
        assert mActionTrackerProvider != null;
        this.mActionTrackerProvider = mActionTrackerProvider;
        assert mGenieEventServiceProvider != null;
        this.mGenieEventServiceProvider = mGenieEventServiceProvider;
        assert mFirebaseEventServiceProvider != null;
        this.mFirebaseEventServiceProvider = mFirebaseEventServiceProvider;
        assert mVcoPresenterProvider != null;
        this.mVcoPresenterProvider = mVcoPresenterProvider;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory that only wraps the constructor, passing the six providers through in the
     * same order.
     */
    public static MembersInjector<CheckoutController> create(
            Provider<MainActivity> mActivityProvider,
            Provider<ActionTracker> mActionTrackerProvider,
            Provider<GenieEventService> mGenieEventServiceProvider,
            Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
            Provider<VisaCheckoutMvpPresenter<VisaCheckoutMvpView>> mVcoPresenterProvider,
            Provider<CheckoutMvpPresenter<CheckoutMvpView>> mPresenterProvider) {
        return new CheckoutController_MembersInjector(
                mActivityProvider,
                mActionTrackerProvider,
                mGenieEventServiceProvider,
                mFirebaseEventServiceProvider,
                mVcoPresenterProvider,
                mPresenterProvider);
    }

    @Override
    public void injectMembers(CheckoutController instance) {
        // A null controller is rejected with a NullPointerException before any helper runs, so no
        // field is half-injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass fields are filled first, through the base classes' own injector helpers, so
        // this class never touches those fields directly.
        BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
        BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
        BaseController_MembersInjector.injectGenieEventService(instance, mGenieEventServiceProvider);
        BaseController_MembersInjector.injectFirebaseEventService(instance, mFirebaseEventServiceProvider);
        VisaCheckoutController_MembersInjector.injectVcoPresenter(instance, mVcoPresenterProvider);
        // Direct assignment requires mPresenter to be visible from this package; making it private
        // would break this line.
        instance.mPresenter = mPresenterProvider.get();
    }
}
