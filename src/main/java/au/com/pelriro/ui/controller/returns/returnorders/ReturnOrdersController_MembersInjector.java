/*
 * Fills the injectable fields of a ReturnOrdersController from five providers. injectMembers first
 * passes the activity, action-tracker, event-service and analytics-service providers to
 * BaseController_MembersInjector for the inherited fields. It then sets the controller's own
 * mPresenter from its provider. The constructor and create only store the providers, so no
 * dependency is resolved until injectMembers runs, and each run asks the presenter provider again.
 */
package au.com.pelriro.ui.controller.returns.returnorders;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReturnOrdersController_MembersInjector implements MembersInjector<ReturnOrdersController> {
  private final Provider<MainActivity> mActivityProvider;

  private final Provider<ActionTracker> mActionTrackerProvider;

  private final Provider<GenieEventService> mGenieEventServiceProvider;

  private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

  /**
   * Typed with the presenter interface and ReturnOrdersMvpView as the view type, so mPresenter
   * receives whatever the graph binds for that exact generic type.
   */
  private final Provider<ReturnOrdersMvpPresenter<ReturnOrdersMvpView>> mPresenterProvider;

  public ReturnOrdersController_MembersInjector(Provider<MainActivity> mActivityProvider, Provider<ActionTracker> mActionTrackerProvider, Provider<GenieEventService> mGenieEventServiceProvider, Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider, Provider<ReturnOrdersMvpPresenter<ReturnOrdersMvpView>> mPresenterProvider) {
    // These null checks take effect only when JVM assertions are enabled.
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
   * Static equivalent of the constructor, returning the instance typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<ReturnOrdersController> create(Provider<MainActivity> mActivityProvider, Provider<ActionTracker> mActionTrackerProvider, Provider<GenieEventService> mGenieEventServiceProvider, Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider, Provider<ReturnOrdersMvpPresenter<ReturnOrdersMvpView>> mPresenterProvider) {
      return new ReturnOrdersController_MembersInjector(mActivityProvider, mActionTrackerProvider, mGenieEventServiceProvider, mFirebaseEventServiceProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ReturnOrdersController instance) {
    // A null controller is rejected up front with a descriptive message, before any provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited base-class fields are handled before the controller's own field; the provider
    // objects themselves are handed over rather than resolved here.
    BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
    BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
    BaseController_MembersInjector.injectGenieEventService(instance, mGenieEventServiceProvider);
    BaseController_MembersInjector.injectFirebaseEventService(instance, mFirebaseEventServiceProvider);
    // get() is called on every injection, so whether controllers share a presenter depends on how
    // that provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }
}
