/*
 * Fills the injectable fields of a MasterpassController from five providers held for the life of
 * this injector. The four fields inherited from the base controller are set through the static
 * helpers of BaseController_MembersInjector. The controller's own presenter field is then assigned
 * from the presenter provider. Build an instance with create or the constructor, then call
 * injectMembers on each controller after it has been constructed.
 */
package au.com.pelriro.ui.controller.masterpass;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MasterpassController_MembersInjector
    implements MembersInjector<MasterpassController> {
  private final Provider<MainActivity> mActivityProvider;

  private final Provider<ActionTracker> mActionTrackerProvider;

  private final Provider<GenieEventService> mGenieEventServiceProvider;

  private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

  private final Provider<MasterpassMvpPresenter<MasterpassMvpView>> mPresenterProvider;

  public MasterpassController_MembersInjector(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<MasterpassMvpPresenter<MasterpassMvpView>> mPresenterProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider is stored
    // unchecked and only shows up once injectMembers uses it.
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
   * Static shortcut to the constructor that returns the interface type, so callers depend only on
   * MembersInjector.
   */
  public static MembersInjector<MasterpassController> create(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<MasterpassMvpPresenter<MasterpassMvpView>> mPresenterProvider) {
    return new MasterpassController_MembersInjector(
        mActivityProvider,
        mActionTrackerProvider,
        mGenieEventServiceProvider,
        mFirebaseEventServiceProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(MasterpassController instance) {
    // Fails with a clear message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled through the base controller's shared helpers, so this class does
    // not repeat their logic.
    BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
    BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
    BaseController_MembersInjector.injectGenieEventService(instance, mGenieEventServiceProvider);
    BaseController_MembersInjector.injectFirebaseEventService(
        instance, mFirebaseEventServiceProvider);
    // Each injection takes whatever the provider returns at that moment. The field is typed to the
    // MasterpassMvpView interface, so the controller reaches the presenter only through
    // MasterpassMvpPresenter methods.
    instance.mPresenter = mPresenterProvider.get();
  }
}
