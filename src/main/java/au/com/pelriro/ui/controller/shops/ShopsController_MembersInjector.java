/*
 * Fills the dependency fields of a ShopsController through Dagger's MembersInjector contract. The
 * constructor or create captures five providers once. Each injectMembers call then hands the
 * activity, action tracker, Genie event service and Firebase event service providers to the
 * BaseController_MembersInjector helpers, and assigns the presenter field directly.
 */
package au.com.pelriro.ui.controller.shops;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopsController_MembersInjector
    implements MembersInjector<ShopsController> {
  private final Provider<MainActivity> mActivityProvider;

  private final Provider<ActionTracker> mActionTrackerProvider;

  private final Provider<GenieEventService> mGenieEventServiceProvider;

  private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

  private final Provider<ShopsMvpPresenter<ShopsMvpView>> mPresenterProvider;

  /**
   * The assert checks run only when the JVM has assertions enabled; with them off, a null provider
   * is stored without any error.
   */
  public ShopsController_MembersInjector(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<ShopsMvpPresenter<ShopsMvpView>> mPresenterProvider) {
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
   * Static entry point equal to calling the constructor; each call returns a new injector
   * instance.
   */
  public static MembersInjector<ShopsController> create(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<ShopsMvpPresenter<ShopsMvpView>> mPresenterProvider) {
    return new ShopsController_MembersInjector(
        mActivityProvider,
        mActionTrackerProvider,
        mGenieEventServiceProvider,
        mFirebaseEventServiceProvider,
        mPresenterProvider);
  }

  /**
   * Base-class fields are filled first, then mPresenter. The helpers receive the providers
   * themselves, while the presenter is fetched here with one get() per injection, so each
   * controller gets whatever that provider yields at that moment.
   */
  @Override
  public void injectMembers(ShopsController instance) {
    // A null controller is rejected up front with a NullPointerException, before any field is
    // assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
    BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
    BaseController_MembersInjector.injectGenieEventService(instance, mGenieEventServiceProvider);
    BaseController_MembersInjector.injectFirebaseEventService(
        instance, mFirebaseEventServiceProvider);
    instance.mPresenter = mPresenterProvider.get();
  }
}
