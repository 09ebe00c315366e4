/*
 * Dagger members injector for SaleCategoriesController. It holds five providers, and
 * injectMembers() fills the controller's inherited base fields (activity, action tracker, event
 * service and Firebase event service) through static helpers of BaseController_MembersInjector,
 * then sets the controller's own mPresenter field. create() is the static entry point that builds
 * the injector from the providers. Nothing is cached here; mPresenter is taken from its provider
 * on every injectMembers() call.
 */
package au.com.pelriro.ui.controller.salecategories;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleCategoriesController_MembersInjector implements MembersInjector<SaleCategoriesController> {
  private final Provider<MainActivity> mActivityProvider;

  private final Provider<ActionTracker> mActionTrackerProvider;

  private final Provider<GenieEventService> mGenieEventServiceProvider;

  private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

  private final Provider<SaleCategoriesMvpPresenter<SaleCategoriesMvpView>> mPresenterProvider;

  public SaleCategoriesController_MembersInjector(Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<SaleCategoriesMvpPresenter<SaleCategoriesMvpView>> mPresenterProvider) {
    // These non-null checks on the providers run only when assertions are enabled at runtime.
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

  public static MembersInjector<SaleCategoriesController> create(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<SaleCategoriesMvpPresenter<SaleCategoriesMvpView>> mPresenterProvider) {
    return new SaleCategoriesController_MembersInjector(mActivityProvider, mActionTrackerProvider, mGenieEventServiceProvider, mFirebaseEventServiceProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SaleCategoriesController instance) {
    // A null target is rejected with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set through shared helpers, so BaseController's injection logic lives
    // in one place rather than being repeated here.
    BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
    BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
    BaseController_MembersInjector.injectGenieEventService(instance, mGenieEventServiceProvider);
    BaseController_MembersInjector.injectFirebaseEventService(instance, mFirebaseEventServiceProvider);
    // The presenter field is assigned directly from this class, so it must stay visible within the
    // package rather than private.
    instance.mPresenter = mPresenterProvider.get();
  }
}
