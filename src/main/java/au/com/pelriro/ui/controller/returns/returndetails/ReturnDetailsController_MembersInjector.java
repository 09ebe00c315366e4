/*
 * Fills the injectable fields of a ReturnDetailsController from five held providers. injectMembers
 * first passes the activity, action tracker, Genie event service and Firebase event service
 * providers to the static helpers of BaseController_MembersInjector. It then sets the controller's
 * own mPresenter from its provider. The create factory and the constructor take the providers in
 * the same order, and the constructor does no more than assert that they are non-null and store
 * them.
 */
package au.com.pelriro.ui.controller.returns.returndetails;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReturnDetailsController_MembersInjector
    implements MembersInjector<ReturnDetailsController> {
  private final Provider<MainActivity> mActivityProvider;

  private final Provider<ActionTracker> mActionTrackerProvider;

  private final Provider<GenieEventService> mGenieEventServiceProvider;

  private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

  private final Provider<ReturnDetailsMvpPresenter<ReturnDetailsMvpView>> mPresenterProvider;

  public ReturnDetailsController_MembersInjector(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<ReturnDetailsMvpPresenter<ReturnDetailsMvpView>> mPresenterProvider) {
    // These asserts run only with assertions enabled, so in normal runs a null provider is stored
    // and fails only once it is used during injection.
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

  public static MembersInjector<ReturnDetailsController> create(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<ReturnDetailsMvpPresenter<ReturnDetailsMvpView>> mPresenterProvider) {
    return new ReturnDetailsController_MembersInjector(
        mActivityProvider,
        mActionTrackerProvider,
        mGenieEventServiceProvider,
        mFirebaseEventServiceProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(ReturnDetailsController instance) {
    // A null controller is rejected up front with a NullPointerException, before any provider is
    // used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
    BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
    BaseController_MembersInjector.injectGenieEventService(instance, mGenieEventServiceProvider);
    BaseController_MembersInjector.injectFirebaseEventService(
        instance, mFirebaseEventServiceProvider);
    // The presenter is set last, after the base members, and gets whatever instance this
    // provider's binding yields at the moment of injection.
    instance.mPresenter = mPresenterProvider.get();
  }
}
