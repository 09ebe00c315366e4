/*
 * Fills the dependency fields of a DeliveryOptionsController from five providers, as a Dagger
 * MembersInjector. The constructor or the static create factory stores the providers. Each
 * injectMembers call then hands four of them to BaseController_MembersInjector helpers for the
 * base-controller fields, and finally sets the presenter field directly.
 */
package au.com.pelriro.ui.controller.checkout.deliveryoptions;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryOptionsController_MembersInjector
    implements MembersInjector<DeliveryOptionsController> {
  private final Provider<MainActivity> mActivityProvider;

  private final Provider<ActionTracker> mActionTrackerProvider;

  private final Provider<GenieEventService> mGenieEventServiceProvider;

  private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

  private final Provider<DeliveryOptionsMvpPresenter<DeliveryOptionsMvpView>> mPresenterProvider;

  public DeliveryOptionsController_MembersInjector(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<DeliveryOptionsMvpPresenter<DeliveryOptionsMvpView>> mPresenterProvider) {
    // These asserts only run when JVM assertions are enabled. Otherwise a null provider is stored
    // silently and fails only when injectMembers later uses it.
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
   * Static factory that returns the same result as calling the constructor with these providers in
   * this order.
   */
  public static MembersInjector<DeliveryOptionsController> create(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<DeliveryOptionsMvpPresenter<DeliveryOptionsMvpView>> mPresenterProvider) {
    return new DeliveryOptionsController_MembersInjector(
        mActivityProvider,
        mActionTrackerProvider,
        mGenieEventServiceProvider,
        mFirebaseEventServiceProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(DeliveryOptionsController instance) {
    // Rejecting null here, before any helper runs, means no field is ever injected on a failed
    // call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers receive the provider itself rather than a value, so each helper decides when
    // get() is called.
    BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
    BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
    BaseController_MembersInjector.injectGenieEventService(instance, mGenieEventServiceProvider);
    BaseController_MembersInjector.injectFirebaseEventService(instance, mFirebaseEventServiceProvider);
    // Assigned directly, so mPresenter must be non-private and visible from this package. get() is
    // called again on every injectMembers call.
    instance.mPresenter = mPresenterProvider.get();
  }
}
