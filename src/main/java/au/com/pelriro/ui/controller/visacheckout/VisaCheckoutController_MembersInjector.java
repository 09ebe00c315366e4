/*
 * Fills the fields of a VisaCheckoutController from five providers. The four base controller
 * fields go through the BaseController_MembersInjector helpers, and the controller's own
 * mVcoPresenter is then set from the fifth provider. The static injectVcoPresenter exposes that
 * last step alone, so other code can set the presenter field without building this injector.
 */
package au.com.pelriro.ui.controller.visacheckout;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.base.VisaCheckoutMvpPresenter;
import au.com.pelriro.ui.base.VisaCheckoutMvpView;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisaCheckoutController_MembersInjector
    implements MembersInjector<VisaCheckoutController> {
  private final Provider<MainActivity> mActivityProvider;

  private final Provider<ActionTracker> mActionTrackerProvider;

  private final Provider<GenieEventService> mGenieEventServiceProvider;

  private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

  private final Provider<VisaCheckoutMvpPresenter<VisaCheckoutMvpView>> mVcoPresenterProvider;

  public VisaCheckoutController_MembersInjector(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<VisaCheckoutMvpPresenter<VisaCheckoutMvpView>> mVcoPresenterProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null provider is
    // kept and fails only when injectMembers calls it.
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

  @Override
  public void injectMembers(VisaCheckoutController instance) {
    // Rejects a null controller before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
    BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
    BaseController_MembersInjector.injectGenieEventService(instance, mGenieEventServiceProvider);
    BaseController_MembersInjector.injectFirebaseEventService(
        instance, mFirebaseEventServiceProvider);
    // Runs after the base fields are set, so the activity and tracking services are already in
    // place when the presenter is assigned. One presenter value is fetched per injection.
    instance.mVcoPresenter = mVcoPresenterProvider.get();
  }

  /**
   * Has no null check of its own. With a null instance, the provider is still asked for a value
   * first, and the field write then throws a NullPointerException.
   */
  public static void injectVcoPresenter(
      VisaCheckoutController instance,
      Provider<VisaCheckoutMvpPresenter<VisaCheckoutMvpView>> vcoPresenterProvider) {
    instance.mVcoPresenter = vcoPresenterProvider.get();
  }
  /**
   * Static entry point equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<VisaCheckoutController> create(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<VisaCheckoutMvpPresenter<VisaCheckoutMvpView>> mVcoPresenterProvider) {
    return new VisaCheckoutController_MembersInjector(mActivityProvider, mActionTrackerProvider, mGenieEventServiceProvider, mFirebaseEventServiceProvider, mVcoPresenterProvider);
  }
}
