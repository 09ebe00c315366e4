/*
 * Dagger members injector for DashboardController: create builds it from five providers, and
 * injectMembers then fills a given controller. The four fields inherited from the base controller
 * (activity, action tracker, genie event service, firebase event service) are set through
 * BaseController_MembersInjector's static helpers, which receive the providers themselves. The
 * controller's own presenter is set afterwards, from the fifth provider. The providers are kept in
 * final fields and reused for every controller this injector fills.
 */
package au.com.pelriro.ui.controller.dashboard;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the controller's fields: the four inherited ones through BaseController_MembersInjector
 * first, then its own presenter.
 */
public final class DashboardController_MembersInjector implements MembersInjector<DashboardController> {
  private final Provider<MainActivity> mActivityProvider;

  private final Provider<ActionTracker> mActionTrackerProvider;

  private final Provider<GenieEventService> mGenieEventServiceProvider;

  private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

  private final Provider<DashboardMvpPresenter<DashboardMvpView>> mPresenterProvider;

  public DashboardController_MembersInjector(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<DashboardMvpPresenter<DashboardMvpView>> mPresenterProvider) {
    // These asserts check for null providers only when Java assertions are enabled. Without them,
    // a null provider is stored and shows up only when injectMembers uses it.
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
   * Static factory typed as the MembersInjector interface. It is equivalent to calling the
   * constructor with the same five providers in the same order.
   */
  public static MembersInjector<DashboardController> create(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<DashboardMvpPresenter<DashboardMvpView>> mPresenterProvider) {
    return new DashboardController_MembersInjector(
        mActivityProvider,
        mActionTrackerProvider,
        mGenieEventServiceProvider,
        mFirebaseEventServiceProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(DashboardController instance) {
    // Rejects a null controller with a NullPointerException that carries a message, before any
    // field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fields are filled first, each by the base class's static helper, which is
    // handed the provider rather than a fetched value.
    BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
    BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
    BaseController_MembersInjector.injectGenieEventService(instance, mGenieEventServiceProvider);
    BaseController_MembersInjector.injectFirebaseEventService(
        instance, mFirebaseEventServiceProvider);
    // The presenter is fetched from its provider on each injection. It is assigned directly, so
    // the field must stay visible to this class in the same package.
    instance.mPresenter = mPresenterProvider.get();
  }
}
