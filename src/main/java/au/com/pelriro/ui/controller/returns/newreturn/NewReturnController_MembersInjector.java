/*
 * Fills a NewReturnController's injected members for Dagger from five providers. The providers are
 * stored once, through the constructor or the static create factory. Each injectMembers call
 * passes the four base-controller providers to BaseController_MembersInjector, then sets the
 * presenter field from its own provider.
 */
package au.com.pelriro.ui.controller.returns.newreturn;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewReturnController_MembersInjector implements MembersInjector<NewReturnController> {
    private final Provider<MainActivity> mActivityProvider;
    private final Provider<ActionTracker> mActionTrackerProvider;
    private final Provider<GenieEventService> mGenieEventServiceProvider;
    private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;
    private final Provider<NewReturnMvpPresenter<NewReturnMvpView>> mPresenterProvider;

    public NewReturnController_MembersInjector(Provider<MainActivity> mActivityProvider, Provider<ActionTracker> mActionTrackerProvider, Provider<GenieEventService> mGenieEventServiceProvider, Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider, Provider<NewReturnMvpPresenter<NewReturnMvpView>> mPresenterProvider) {
        // These null checks run only when the JVM has assertions enabled; otherwise a null
        // provider is stored and fails only when it is used.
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

    public static MembersInjector<NewReturnController> create(Provider<MainActivity> mActivityProvider, Provider<ActionTracker> mActionTrackerProvider, Provider<GenieEventService> mGenieEventServiceProvider, Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider, Provider<NewReturnMvpPresenter<NewReturnMvpView>> mPresenterProvider) {
        return new NewReturnController_MembersInjector(mActivityProvider, mActionTrackerProvider, mGenieEventServiceProvider, mFirebaseEventServiceProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(NewReturnController instance) {
        // A null controller is rejected with NullPointerException before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseController_MembersInjector.injectActivity(instance, this.mActivityProvider);
            BaseController_MembersInjector.injectActionTracker(instance, this.mActionTrackerProvider);
            BaseController_MembersInjector.injectGenieEventService(instance, this.mGenieEventServiceProvider);
            BaseController_MembersInjector.injectFirebaseEventService(instance, this.mFirebaseEventServiceProvider);
            // The presenter is set after the base-class members and takes whatever
            // mPresenterProvider.get returns for this injection.
            instance.mPresenter = mPresenterProvider.get();
        }
    }
}
