package au.com.pelriro.ui.base;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the same four fields as BaseController_MembersInjector, in the same order, for
 * pull-to-refresh controllers.
 */
public final class BasePullToRefreshController_MembersInjector
    implements MembersInjector<BasePullToRefreshController> {
  private Provider<MainActivity> mActivityProvider;

  private Provider<ActionTracker> mActionTrackerProvider;

  private Provider<GenieEventService> mGenieEventServiceProvider;

  private Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

  @Override
  public void injectMembers(BasePullToRefreshController instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mActivity = mActivityProvider.get();
    instance.mActionTracker = mActionTrackerProvider.get();
    instance.mGenieEventService = mGenieEventServiceProvider.get();
    instance.mFirebaseEventService = mFirebaseEventServiceProvider.get();
  }
}
