/*
 * Dagger members injector that fills the injected fields of PasswordVerificationController.
 * injectMembers first applies the base controller injections (activity, action tracker and the two
 * event services), then the visa-checkout presenter injection, in superclass-to-subclass order. It
 * then assigns mVcoPresenter directly from the provider. The instance must be non-null. Each
 * provider is read at injection time, so the values depend on the providers' scoping.
 */
package au.com.pelriro.ui.controller.login;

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

public final class PasswordVerificationController_MembersInjector
        implements MembersInjector<PasswordVerificationController> {

    /**
     * One provider per injected dependency; the providers are not read until injectMembers runs.
     */
    private final Provider<MainActivity> mActivityProvider;

    private final Provider<ActionTracker> mActionTrackerProvider;

    private final Provider<GenieEventService> mGenieEventServiceProvider;

    private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

    private final Provider<VisaCheckoutMvpPresenter<VisaCheckoutMvpView>> mVcoPresenterProvider;

    public PasswordVerificationController_MembersInjector(
            Provider<MainActivity> mActivityProvider,
            Provider<ActionTracker> mActionTrackerProvider,
            Provider<GenieEventService> mGenieEventServiceProvider,
            Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
            Provider<VisaCheckoutMvpPresenter<VisaCheckoutMvpView>> mVcoPresenterProvider) {
        // The asserts check only when assertions are enabled; otherwise a null provider surfaces
        // at injection time.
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
    }

    /**
     * Static entry point that wraps the five providers in a new injector.
     */
    public static MembersInjector<PasswordVerificationController> create(
            Provider<MainActivity> mActivityProvider,
            Provider<ActionTracker> mActionTrackerProvider,
            Provider<GenieEventService> mGenieEventServiceProvider,
            Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
            Provider<VisaCheckoutMvpPresenter<VisaCheckoutMvpView>> mVcoPresenterProvider) {
        return new PasswordVerificationController_MembersInjector(
                mActivityProvider,
                mActionTrackerProvider,
                mGenieEventServiceProvider,
                mFirebaseEventServiceProvider,
                mVcoPresenterProvider);
    }

    @Override
    public void injectMembers(PasswordVerificationController instance) {
        // Fails fast with an explicit message instead of a later NullPointerException inside one
        // of the inject calls.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base controller fields are set first so they are in place before the visa-checkout
        // injection runs.
        BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
        BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
        BaseController_MembersInjector.injectGenieEventService(instance, mGenieEventServiceProvider);
        BaseController_MembersInjector.injectFirebaseEventService(instance, mFirebaseEventServiceProvider);
        VisaCheckoutController_MembersInjector.injectVcoPresenter(instance, mVcoPresenterProvider);
        // This assignment calls the provider a second time. The field ends up holding this call's
        // value, which is the instance set by the previous line only if the provider returns a
        // shared instance.
        instance.mVcoPresenter = mVcoPresenterProvider.get();
    }
}
