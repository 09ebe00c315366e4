/*
 * Fills the injectable fields of a CategoriesController, holding one provider per dependency.
 * injectMembers rejects a null controller and sets the four fields declared on the base controller
 * through the static helpers of BaseController_MembersInjector. It then assigns the categories
 * presenter directly. The static create method just wraps the five providers in a new injector.
 */
package au.com.pelriro.ui.controller.categories;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoriesController_MembersInjector
    implements MembersInjector<CategoriesController> {
  private final Provider<MainActivity> mActivityProvider;

  private final Provider<ActionTracker> mActionTrackerProvider;

  private final Provider<GenieEventService> mGenieEventServiceProvider;

  private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

  /**
   * This is the only provider that fills a field of CategoriesController itself rather than one of
   * its base class.
   */
  private final Provider<CategoriesMvpPresenter<CategoriesMvpView>> mPresenterProvider;

  public CategoriesController_MembersInjector(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<CategoriesMvpPresenter<CategoriesMvpView>> mPresenterProvider) {
    // Assertions run only when enabled, so in a normal run a null provider is stored unchecked.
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

  public static MembersInjector<CategoriesController> create(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<CategoriesMvpPresenter<CategoriesMvpView>> mPresenterProvider) {
    return new CategoriesController_MembersInjector(
        mActivityProvider,
        mActionTrackerProvider,
        mGenieEventServiceProvider,
        mFirebaseEventServiceProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(CategoriesController instance) {
    // The explicit null check makes the failure name its cause, instead of letting it surface
    // inside one of the helper calls below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled first. Each helper receives the provider itself rather than an
    // instance.
    BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
    BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
    BaseController_MembersInjector.injectGenieEventService(instance, mGenieEventServiceProvider);
    BaseController_MembersInjector.injectFirebaseEventService(
        instance, mFirebaseEventServiceProvider);
    // Reads the presenter provider once per injection. Injecting the same controller again
    // replaces mPresenter with whatever the provider returns at that time.
    instance.mPresenter = mPresenterProvider.get();
  }
}
