/*
 * Injects a RegisterController's dependencies through Dagger's MembersInjector contract. The six
 * Providers passed to the constructor or to create are kept, and each injectMembers call pulls
 * values from them into the controller. The base-controller fields (activity, action tracker and
 * the two event services) are filled first through the static helpers of
 * BaseController_MembersInjector. The Visa Checkout presenter is then filled through
 * VisaCheckoutController_MembersInjector, and the register presenter is set directly. The injector
 * holds no state beyond the Providers, so one instance can inject any number of controllers.
 */
package au.com.pelriro.ui.controller.register;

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

public final class RegisterController_MembersInjector
    implements MembersInjector<RegisterController> {
  private final Provider<MainActivity> mActivityProvider;

  private final Provider<ActionTracker> mActionTrackerProvider;

  private final Provider<GenieEventService> mGenieEventServiceProvider;

  private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

  private final Provider<VisaCheckoutMvpPresenter<VisaCheckoutMvpView>> mVcoPresenterProvider;

  private final Provider<RegisterMvpPresenter<RegisterMvpView>> mPresenterProvider;

  public RegisterController_MembersInjector(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<VisaCheckoutMvpPresenter<VisaCheckoutMvpView>> mVcoPresenterProvider,
      Provider<RegisterMvpPresenter<RegisterMvpView>> mPresenterProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null Provider is
    // stored and surfaces later as a NullPointerException inside injectMembers.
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
   * Static factory that returns the injector typed as the MembersInjector interface; it is
   * equivalent to calling the constructor with the same six Providers.
   */
  public static MembersInjector<RegisterController> create(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<VisaCheckoutMvpPresenter<VisaCheckoutMvpView>> mVcoPresenterProvider,
      Provider<RegisterMvpPresenter<RegisterMvpView>> mPresenterProvider) {
    return new RegisterController_MembersInjector(
        mActivityProvider,
        mActionTrackerProvider,
        mGenieEventServiceProvider,
        mFirebaseEventServiceProvider,
        mVcoPresenterProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterController instance) {
    // Rejecting null up front gives a clear message instead of a failure inside the first helper
    // call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each helper calls get() on its Provider, so a Provider that builds new objects hands every
    // injected controller its own instance.
    BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
    BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
    BaseController_MembersInjector.injectGenieEventService(instance, mGenieEventServiceProvider);
    BaseController_MembersInjector.injectFirebaseEventService(
        instance, mFirebaseEventServiceProvider);
    VisaCheckoutController_MembersInjector.injectVcoPresenter(instance, mVcoPresenterProvider);
    // get() is called on every injection, so whether controllers share one presenter depends on
    // the scope of the Provider, which is decided where that Provider is built.
    instance.mPresenter = mPresenterProvider.get();
    instance.mVcoPresenter = mVcoPresenterProvider.get();
  }
}
