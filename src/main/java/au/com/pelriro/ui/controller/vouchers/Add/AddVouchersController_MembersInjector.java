/*
 * Fills an existing AddVouchersController with its dependencies for Dagger, keeping one Provider
 * per dependency and drawing from them in injectMembers. The four dependencies that belong to the
 * base controller go through BaseController_MembersInjector's static helpers, and only the
 * presenter is assigned here. One injector made by create can be reused for any number of
 * controller instances.
 */
package au.com.pelriro.ui.controller.vouchers.Add;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddVouchersController_MembersInjector
    implements MembersInjector<AddVouchersController> {
  private final Provider<MainActivity> mActivityProvider;

  private final Provider<ActionTracker> mActionTrackerProvider;

  private final Provider<GenieEventService> mGenieEventServiceProvider;

  private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

  private final Provider<AddVouchersMvpPresenter<AddVouchersMvpView>> mPresenterProvider;

  /**
   * The assert checks run only when the JVM has assertions enabled. Without them a null provider
   * is stored as is and only fails, with a NullPointerException, at the first injectMembers call.
   */
  public AddVouchersController_MembersInjector(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<AddVouchersMvpPresenter<AddVouchersMvpView>> mPresenterProvider) {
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
   * Static entry point that only wraps the five providers in a new injector, so each call returns
   * a separate object.
   */
  public static MembersInjector<AddVouchersController> create(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<AddVouchersMvpPresenter<AddVouchersMvpView>> mPresenterProvider) {
    return new AddVouchersController_MembersInjector(
        mActivityProvider,
        mActionTrackerProvider,
        mGenieEventServiceProvider,
        mFirebaseEventServiceProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(AddVouchersController instance) {
    // Rejecting null here gives a clear message before any base-class helper touches the instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fields are filled first, so the activity, tracker and both event services are
    // already set by the time mPresenter is assigned.
    BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
    BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
    BaseController_MembersInjector.injectGenieEventService(
        instance, mGenieEventServiceProvider);
    BaseController_MembersInjector.injectFirebaseEventService(
        instance, mFirebaseEventServiceProvider);
    // get() is called on every injection; whether each controller gets a new presenter or a shared
    // one depends on how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }
}
