/*
 * Fills the injectable fields of a ViewContactsController from five providers. The four base-class
 * fields (activity, ActionTracker, GenieEventService and FirebaseAnalyticsService) are filled
 * through BaseController_MembersInjector's static helpers, and then the presenter field is set
 * directly. create builds an injector from the same providers the constructor takes. Each
 * injectMembers call asks every provider for a value again, so whether a value is shared or new
 * depends on the providers.
 */
package au.com.pelriro.ui.controller.contact.viewcontacts;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewContactsController_MembersInjector
    implements MembersInjector<ViewContactsController> {
  private final Provider<MainActivity> mActivityProvider;

  private final Provider<ActionTracker> mActionTrackerProvider;

  private final Provider<GenieEventService> mGenieEventServiceProvider;

  private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

  private final Provider<ViewContactsMvpPresenter<ViewContactsMvpView>> mPresenterProvider;

  public ViewContactsController_MembersInjector(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<ViewContactsMvpPresenter<ViewContactsMvpView>> mPresenterProvider) {
    // These asserts run only when assertions are enabled; with them off, a null provider is stored
    // and fails later, inside injectMembers.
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

  public static MembersInjector<ViewContactsController> create(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<ViewContactsMvpPresenter<ViewContactsMvpView>> mPresenterProvider) {
    return new ViewContactsController_MembersInjector(
        mActivityProvider,
        mActionTrackerProvider,
        mGenieEventServiceProvider,
        mFirebaseEventServiceProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(ViewContactsController instance) {
    // A null controller is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields are filled before the presenter, in the order of the calls below.
    BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
    BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
    BaseController_MembersInjector.injectGenieEventService(
        instance, mGenieEventServiceProvider);
    BaseController_MembersInjector.injectFirebaseEventService(
        instance, mFirebaseEventServiceProvider);
    // Assigned directly, so mPresenter must not be private; it has to be visible to this package.
    instance.mPresenter = mPresenterProvider.get();
  }
}
