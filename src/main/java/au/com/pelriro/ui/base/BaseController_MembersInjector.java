/*
 * Fills the four dependency fields of a BaseController (activity, action tracker, Genie event
 * service, Firebase analytics service) from Dagger providers. create() builds the injector from
 * the four providers, and injectMembers() then calls each provider's get() once per instance, in
 * field order, writing the results straight into the controller's fields. The static inject
 * methods set a single field from a given provider without needing an injector instance. Nothing
 * is cached here, so whether two controllers share an object depends on each provider's own
 * scoping.
 */
package au.com.pelriro.ui.base;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseController_MembersInjector implements MembersInjector<BaseController> {
  private final Provider<MainActivity> mActivityProvider;

  private final Provider<ActionTracker> mActionTrackerProvider;

  private final Provider<GenieEventService> mGenieEventServiceProvider;

  private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

  public BaseController_MembersInjector(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later with a NullPointerException at get().
    assert mActivityProvider != null;
    this.mActivityProvider = mActivityProvider;
    assert mActionTrackerProvider != null;
    this.mActionTrackerProvider = mActionTrackerProvider;
    assert mGenieEventServiceProvider != null;
    this.mGenieEventServiceProvider = mGenieEventServiceProvider;
    assert mFirebaseEventServiceProvider != null;
    this.mFirebaseEventServiceProvider = mFirebaseEventServiceProvider;
  }

  public static MembersInjector<BaseController> create(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider) {
    return new BaseController_MembersInjector(
        mActivityProvider,
        mActionTrackerProvider,
        mGenieEventServiceProvider,
        mFirebaseEventServiceProvider);
  }

  @Override
  public void injectMembers(BaseController instance) {
    // A null controller is rejected before any provider is called, so no dependency is created for
    // a failed injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mActivity = mActivityProvider.get();
    instance.mActionTracker = mActionTrackerProvider.get();
    instance.mGenieEventService = mGenieEventServiceProvider.get();
    instance.mFirebaseEventService = mFirebaseEventServiceProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters do no null check on the instance; with a null
   * instance, get() still runs before the field write throws.
   */
  public static void injectActivity(
      BaseController instance, Provider<MainActivity> mActivityProvider) {
    instance.mActivity = mActivityProvider.get();
  }

  public static void injectActionTracker(
      BaseController instance, Provider<ActionTracker> mActionTrackerProvider) {
    instance.mActionTracker = mActionTrackerProvider.get();
  }

  public static void injectGenieEventService(
      BaseController instance, Provider<GenieEventService> mGenieEventServiceProvider) {
    instance.mGenieEventService = mGenieEventServiceProvider.get();
  }

  public static void injectFirebaseEventService(
      BaseController instance, Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider) {
    instance.mFirebaseEventService = mFirebaseEventServiceProvider.get();
  }
}
