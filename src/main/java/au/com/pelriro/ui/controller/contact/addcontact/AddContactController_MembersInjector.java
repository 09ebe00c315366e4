/*
 * Fills an AddContactController's injected fields from five Providers. The constructor, reached
 * directly or through create, stores the providers. injectMembers then passes the first four to
 * BaseController_MembersInjector's static helpers for the fields the controller inherits. It sets
 * mPresenter last, by calling get() on the presenter provider. The injector keeps no
 * per-controller state, so one instance can serve many controllers.
 */
package au.com.pelriro.ui.controller.contact.addcontact;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddContactController_MembersInjector implements MembersInjector<AddContactController> {
  /**
   * Each field holds the source for one injected member, not the member itself; values are only
   * drawn when injectMembers runs.
   */
  private final Provider<MainActivity> mActivityProvider;

  private final Provider<ActionTracker> mActionTrackerProvider;

  private final Provider<GenieEventService> mGenieEventServiceProvider;

  private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

  private final Provider<AddContactMvpPresenter<AddContactMvpView>> mPresenterProvider;

  public AddContactController_MembersInjector(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<AddContactMvpPresenter<AddContactMvpView>> mPresenterProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise the providers are
    // stored as given.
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
   * Returns the injector typed as the MembersInjector interface and does nothing beyond calling
   * the constructor with the same five providers in the same order.
   */
  public static MembersInjector<AddContactController> create(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<AddContactMvpPresenter<AddContactMvpView>> mPresenterProvider) {
      return new AddContactController_MembersInjector(
          mActivityProvider,
          mActionTrackerProvider,
          mGenieEventServiceProvider,
          mFirebaseEventServiceProvider,
          mPresenterProvider);
  }

  @Override
  public void injectMembers(AddContactController instance) {
    // A null controller is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class helpers receive the providers themselves rather than their values, so those
    // helpers decide when each provider's get() runs.
    BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
    BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
    BaseController_MembersInjector.injectGenieEventService(
        instance, mGenieEventServiceProvider);
    BaseController_MembersInjector.injectFirebaseEventService(
        instance, mFirebaseEventServiceProvider);
    // Only the presenter is resolved here, with one get() per injectMembers call; whether two
    // controllers share a presenter depends on how that provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }
}
