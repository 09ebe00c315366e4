/*
 * Fills the injectable fields of an OrdersController from five providers. create builds the
 * injector, and injectMembers first sets the four fields inherited from the base controller
 * through BaseController_MembersInjector helpers, then assigns the presenter directly. The
 * presenter provider is typed as OrdersMvpPresenter bound to OrdersMvpView, so whatever binding
 * supplies it must match that exact type.
 */
package au.com.pelriro.ui.controller.orders.orders;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersController_MembersInjector implements MembersInjector<OrdersController> {
  private final Provider<MainActivity> mActivityProvider;

  private final Provider<ActionTracker> mActionTrackerProvider;

  private final Provider<GenieEventService> mGenieEventServiceProvider;

  private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

  private final Provider<OrdersMvpPresenter<OrdersMvpView>> mPresenterProvider;

  /**
   * The null checks below are asserts, active only when the JVM runs with assertions enabled.
   */
  public OrdersController_MembersInjector(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<OrdersMvpPresenter<OrdersMvpView>> mPresenterProvider) {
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
   * Static entry point that wires the five providers into an injector, passing them in the same
   * order the constructor takes them.
   */
  public static MembersInjector<OrdersController> create(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<OrdersMvpPresenter<OrdersMvpView>> mPresenterProvider) {
    return new OrdersController_MembersInjector(
        mActivityProvider,
        mActionTrackerProvider,
        mGenieEventServiceProvider,
        mFirebaseEventServiceProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(OrdersController instance) {
    // Fails fast on a null controller before any provider is touched, so no partial injection can
    // happen.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected first through the base controller's helpers, which receive the
    // providers themselves rather than fetched values.
    BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
    BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
    BaseController_MembersInjector.injectGenieEventService(instance, mGenieEventServiceProvider);
    BaseController_MembersInjector.injectFirebaseEventService(instance, mFirebaseEventServiceProvider);
    // mPresenter is assigned directly, so it must stay visible to this package; the presenter
    // provider is queried once per injection.
    instance.mPresenter = mPresenterProvider.get();
  }
}
