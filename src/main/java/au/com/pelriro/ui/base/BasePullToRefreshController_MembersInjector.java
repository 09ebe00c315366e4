/*
 * Sets the same four dependency fields as the BaseController injector, here on a
 * BasePullToRefreshController: activity, action tracker, Genie event service and Firebase
 * analytics service. create() builds the injector from four providers, and injectMembers() calls
 * each provider's get() once per instance, in field order, writing the results straight into the
 * fields. Nothing is cached, so sharing of these objects between controllers depends on each
 * provider's scoping.
 */
package au.com.pelriro.ui.base;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePullToRefreshController_MembersInjector
    implements MembersInjector<BasePullToRefreshController> {
  private final Provider<MainActivity> mActivityProvider;

  private final Provider<ActionTracker> mActionTrackerProvider;

  private final Provider<GenieEventService> mGenieEventServiceProvider;

  private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

  public BasePullToRefreshController_MembersInjector(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider) {
    // Checked only when assertions are enabled; a null provider otherwise surfaces as a
    // NullPointerException at the first injectMembers() call.
    assert mActivityProvider != null;
    this.mActivityProvider = mActivityProvider;
    assert mActionTrackerProvider != null;
    this.mActionTrackerProvider = mActionTrackerProvider;
    assert mGenieEventServiceProvider != null;
    this.mGenieEventServiceProvider = mGenieEventServiceProvider;
    assert mFirebaseEventServiceProvider != null;
    this.mFirebaseEventServiceProvider = mFirebaseEventServiceProvider;
  }

  @Override
  public void injectMembers(BasePullToRefreshController instance) {
    // A null instance is rejected before any provider runs, so no dependency is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mActivity = mActivityProvider.get();
    instance.mActionTracker = mActionTrackerProvider.get();
    instance.mGenieEventService = mGenieEventServiceProvider.get();
    instance.mFirebaseEventService = mFirebaseEventServiceProvider.get();
  }
  public static MembersInjector<BasePullToRefreshController> create(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider) {
    return new BasePullToRefreshController_MembersInjector(mActivityProvider, mActionTrackerProvider, mGenieEventServiceProvider, mFirebaseEventServiceProvider);
  }
}
