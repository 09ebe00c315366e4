/*
 * Fills the dependency fields of a SaleItemDetailsController from five providers that it holds
 * from construction onward. injectMembers first passes the activity, action-tracker and two
 * event-service providers to the shared base-controller injector. It then sets the controller's
 * own mPresenter field from the presenter provider. The injector keeps no state besides the
 * providers, so one instance can inject any number of controllers, and each call asks the
 * presenter provider for a value again.
 */
package au.com.pelriro.ui.controller.saleitemdetails;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleItemDetailsController_MembersInjector implements MembersInjector<SaleItemDetailsController> {
  private final Provider<MainActivity> mActivityProvider;

  private final Provider<ActionTracker> mActionTrackerProvider;

  private final Provider<GenieEventService> mGenieEventServiceProvider;

  private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

  private final Provider<SaleItemDetailsMvpPresenter<SaleItemDetailsMvpView>> mPresenterProvider;

  /**
   * Takes one provider per injected field. The providers are stored but not called, so no
   * dependency is obtained until injectMembers runs.
   */
  public SaleItemDetailsController_MembersInjector(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<SaleItemDetailsMvpPresenter<SaleItemDetailsMvpView>> mPresenterProvider) {
    // Each of these null checks runs only when JVM assertions are enabled. With assertions off, a
    // null provider is stored and fails at the first injectMembers call instead.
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
   * Static factory that builds the same injector as the constructor, returned as the
   * MembersInjector interface so callers need not name this class.
   */
  public static MembersInjector<SaleItemDetailsController> create(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<SaleItemDetailsMvpPresenter<SaleItemDetailsMvpView>> mPresenterProvider) {
    return new SaleItemDetailsController_MembersInjector(
        mActivityProvider,
        mActionTrackerProvider,
        mGenieEventServiceProvider,
        mFirebaseEventServiceProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(SaleItemDetailsController instance) {
    // A null controller is rejected with a NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-controller fields are filled through the shared base injector's static helpers, which
    // receive the providers themselves. These four calls run before the presenter field is set.
    BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
    BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
    BaseController_MembersInjector.injectGenieEventService(
        instance, mGenieEventServiceProvider);
    BaseController_MembersInjector.injectFirebaseEventService(
        instance, mFirebaseEventServiceProvider);
    // The field is assigned directly, so mPresenter must stay visible within this package. get()
    // is called once per injection.
    instance.mPresenter = mPresenterProvider.get();
  }
}
