/*
 * Supplies a vouchers controller with its dependencies. The constructor stores five providers.
 * Each injectMembers call hands four of them to BaseController_MembersInjector for the inherited
 * fields, then fills the controller's own presenter field from the fifth. The providers are kept
 * for the injector's lifetime, so one injector can fill any number of controller instances.
 */
package au.com.pelriro.ui.controller.vouchers.View;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewVouchersController_MembersInjector implements MembersInjector<ViewVouchersController> {
    private final Provider<MainActivity> mActivityProvider;
    private final Provider<ActionTracker> mActionTrackerProvider;
    private final Provider<GenieEventService> mGenieEventServiceProvider;
    private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;
    private final Provider<ViewVouchersMvpPresenter<ViewVouchersMvpView>> mPresenterProvider;

    /**
     * The asserts check for null only when the JVM runs with assertions enabled. Otherwise a null
     * provider is stored as is, and the failure appears only when injectMembers uses it.
     */
    public ViewVouchersController_MembersInjector(Provider<MainActivity> mActivityProvider, Provider<ActionTracker> mActionTrackerProvider, Provider<GenieEventService> mGenieEventServiceProvider, Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider, Provider<ViewVouchersMvpPresenter<ViewVouchersMvpView>> mPresenterProvider) {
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
     * Static entry point that wraps the constructor and returns the instance as a plain
     * MembersInjector.
     */
    public static MembersInjector<ViewVouchersController> create(Provider<MainActivity> mActivityProvider, Provider<ActionTracker> mActionTrackerProvider, Provider<GenieEventService> mGenieEventServiceProvider, Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider, Provider<ViewVouchersMvpPresenter<ViewVouchersMvpView>> mPresenterProvider) {
        return new ViewVouchersController_MembersInjector(mActivityProvider, mActionTrackerProvider, mGenieEventServiceProvider, mFirebaseEventServiceProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(ViewVouchersController instance) {
        // A null controller is rejected before any field is written, so injection never leaves a
        // controller half filled.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The inherited fields are filled first, and the helper receives the providers
            // themselves rather than resolved values.
            BaseController_MembersInjector.injectActivity(instance, this.mActivityProvider);
            BaseController_MembersInjector.injectActionTracker(instance, this.mActionTrackerProvider);
            BaseController_MembersInjector.injectGenieEventService(instance, this.mGenieEventServiceProvider);
            BaseController_MembersInjector.injectFirebaseEventService(instance, this.mFirebaseEventServiceProvider);
            // The presenter is resolved from its provider on every injectMembers call, so
            // reinjecting a controller replaces whatever presenter it held.
            instance.mPresenter = this.mPresenterProvider.get();
        }
    }
}
