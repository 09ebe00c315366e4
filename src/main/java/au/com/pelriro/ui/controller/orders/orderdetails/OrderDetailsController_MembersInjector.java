/*
 * Fills an OrderDetailsController's injected fields. Four inherited fields (activity, action
 * tracker, event service and analytics service) are set through the static helpers of
 * BaseController_MembersInjector, and the controller's own mPresenter is set directly. Providers
 * are handed over once through create or the constructor and kept in final fields. They are
 * queried only when injectMembers runs, so nothing is resolved when the injector is built. The
 * order matches the notification injector: base fields first, then the presenter.
 */
package au.com.pelriro.ui.controller.orders.orderdetails;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailsController_MembersInjector implements MembersInjector<OrderDetailsController> {
  private final Provider<MainActivity> mActivityProvider;

  private final Provider<ActionTracker> mActionTrackerProvider;

  private final Provider<GenieEventService> mGenieEventServiceProvider;

  private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

  private final Provider<OrderDetailsMvpPresenter<OrderDetailsMvpView>> mPresenterProvider;

  public OrderDetailsController_MembersInjector(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<OrderDetailsMvpPresenter<OrderDetailsMvpView>> mPresenterProvider) {
    // These asserts check for null providers only when assertions are enabled on the JVM; with
    // them off, a null provider is stored unchecked.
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

  public static MembersInjector<OrderDetailsController> create(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<OrderDetailsMvpPresenter<OrderDetailsMvpView>> mPresenterProvider) {
    return new OrderDetailsController_MembersInjector(
        mActivityProvider,
        mActionTrackerProvider,
        mGenieEventServiceProvider,
        mFirebaseEventServiceProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailsController instance) {
    // A null controller is rejected up front with an explicit message instead of being passed to
    // the helpers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the presenter, so they are already set by the time
    // mPresenter is assigned.
    BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
    BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
    BaseController_MembersInjector.injectGenieEventService(instance, mGenieEventServiceProvider);
    BaseController_MembersInjector.injectFirebaseEventService(
        instance, mFirebaseEventServiceProvider);
    // mPresenter has package access, so it is assigned here directly, with one get() call on the
    // presenter provider per injection.
    instance.mPresenter = mPresenterProvider.get();
  }
}
