/*
 * Fills the injectable fields of an OurpaySMSVerificationController from five providers. The
 * constructor or create stores the providers once. Each injectMembers call then takes a value from
 * every provider. The four shared controller dependencies go through
 * BaseController_MembersInjector, and the presenter is assigned directly. The controller must
 * therefore exist before injection, and its fields are usable only afterwards.
 */
package au.com.pelriro.ui.controller.checkout.ourpay;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OurpaySMSVerificationController_MembersInjector
    implements MembersInjector<OurpaySMSVerificationController> {
  /**
   * Providers are held rather than values, so each injection calls get() again; whether that
   * returns a new instance depends on the provider behind it.
   */
  private final Provider<MainActivity> mActivityProvider;

  private final Provider<ActionTracker> mActionTrackerProvider;

  private final Provider<GenieEventService> mGenieEventServiceProvider;

  private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

  private final Provider<OurpaySMSVerificationMvpPresenter<OurpaySMSVerificationMvpView>>
      mPresenterProvider;

  public OurpaySMSVerificationController_MembersInjector(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<OurpaySMSVerificationMvpPresenter<OurpaySMSVerificationMvpView>>
          mPresenterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails only once it is used.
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
   * Static factory taking the same arguments in the same order as the constructor, adding no
   * checks of its own.
   */
  public static MembersInjector<OurpaySMSVerificationController> create(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<OurpaySMSVerificationMvpPresenter<OurpaySMSVerificationMvpView>> mPresenterProvider) {
    return new OurpaySMSVerificationController_MembersInjector(
        mActivityProvider,
        mActionTrackerProvider,
        mGenieEventServiceProvider,
        mFirebaseEventServiceProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(OurpaySMSVerificationController instance) {
    // Rejects a null controller before any provider is queried, so no get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first through the shared base injector, then the presenter
    // field declared on this controller.
    BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
    BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
    BaseController_MembersInjector.injectGenieEventService(instance, mGenieEventServiceProvider);
    BaseController_MembersInjector.injectFirebaseEventService(
        instance, mFirebaseEventServiceProvider);
    // Assigned directly rather than through a setter, so mPresenter must stay accessible from this
    // package and not be private.
    instance.mPresenter = mPresenterProvider.get();
  }
}
