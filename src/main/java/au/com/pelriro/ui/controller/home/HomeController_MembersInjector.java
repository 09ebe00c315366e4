/*
 * Fills a HomeController's injected fields from five providers that are captured once when the
 * injector is built. The activity, action tracker, event service and analytics service go to
 * BaseController_MembersInjector's static helpers, which receive the providers themselves rather
 * than resolved values. The presenter and activity are then fetched from their providers and
 * written straight onto the controller. Because the providers are kept rather than their values,
 * every injectMembers call asks them again at that moment.
 */
package au.com.pelriro.ui.controller.home;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeController_MembersInjector implements MembersInjector<HomeController> {
  private final Provider<MainActivity> mActivityProvider;

  private final Provider<ActionTracker> mActionTrackerProvider;

  private final Provider<GenieEventService> mGenieEventServiceProvider;

  private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

  private final Provider<HomeMvpPresenter<HomeMvpView>> mPresenterProvider;

  /**
   * The assert checks only run when the JVM has assertions enabled; otherwise a null provider is
   * stored and fails later, when injectMembers uses it.
   */
  public HomeController_MembersInjector(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<HomeMvpPresenter<HomeMvpView>> mPresenterProvider) {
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
   * Static entry point that only wraps the constructor, so callers can hold the injector as a
   * MembersInjector without naming this class.
   */
  public static MembersInjector<HomeController> create(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<HomeMvpPresenter<HomeMvpView>> mPresenterProvider) {
    return new HomeController_MembersInjector(
        mActivityProvider,
        mActionTrackerProvider,
        mGenieEventServiceProvider,
        mFirebaseEventServiceProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeController instance) {
    // Rejecting null up front gives this clear message instead of a NullPointerException from a
    // later field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The four base-class fields are handed to BaseController_MembersInjector before the
    // controller's own two fields are set here.
    BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
    BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
    BaseController_MembersInjector.injectGenieEventService(instance, mGenieEventServiceProvider);
    BaseController_MembersInjector.injectFirebaseEventService(
        instance, mFirebaseEventServiceProvider);
    // mPresenter takes a new provider result on each call, and mActivity is written here from the
    // same provider that was already passed to the base helper.
    instance.mPresenter = mPresenterProvider.get();
    instance.mActivity = mActivityProvider.get();
  }
}
