/*
 * Fills in the dependencies of an InviteSendController from five providers. The first four go to
 * the base-controller injection helpers, which set the activity, action tracker, Genie event
 * service and Firebase event service. The fifth supplies the controller's own presenter. A caller
 * builds the injector with all five providers, through create or the constructor, and then calls
 * injectMembers on each controller instance.
 */
package au.com.pelriro.ui.controller.invite;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteSendController_MembersInjector
    implements MembersInjector<InviteSendController> {
  private final Provider<MainActivity> mActivityProvider;

  private final Provider<ActionTracker> mActionTrackerProvider;

  private final Provider<GenieEventService> mGenieEventServiceProvider;

  private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

  private final Provider<InviteMvpPresenter<InviteMvpView>> mPresenterProvider;

  public InviteSendController_MembersInjector(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<InviteMvpPresenter<InviteMvpView>> mPresenterProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // silently, and a null presenter provider shows up only as a NullPointerException inside
    // injectMembers.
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
   * Static factory that returns the same object as the constructor, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<InviteSendController> create(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<InviteMvpPresenter<InviteMvpView>> mPresenterProvider) {
    return new InviteSendController_MembersInjector(
        mActivityProvider,
        mActionTrackerProvider,
        mGenieEventServiceProvider,
        mFirebaseEventServiceProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(InviteSendController instance) {
    // Failing here gives a clear message before any helper receives a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set first, through the helpers of the base type's injector, so they are
    // filled exactly as that injector fills them.
    BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
    BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
    BaseController_MembersInjector.injectGenieEventService(instance, mGenieEventServiceProvider);
    BaseController_MembersInjector.injectFirebaseEventService(
        instance, mFirebaseEventServiceProvider);
    // get runs on every injection, so whether controllers share one presenter depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
