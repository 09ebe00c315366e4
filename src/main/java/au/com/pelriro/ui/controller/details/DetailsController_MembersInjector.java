/*
 * Fills the injectable fields of a DetailsController that was constructed elsewhere. The
 * constructor or create() captures five providers. injectMembers pulls from them to set the four
 * base-class fields through BaseController_MembersInjector's static helpers, then assigns the
 * controller's own mPresenter. The injector must run on a controller before any of those fields
 * are read.
 */
package au.com.pelriro.ui.controller.details;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsController_MembersInjector implements
    MembersInjector<DetailsController> {
  private final Provider<MainActivity> mActivityProvider;

  private final Provider<ActionTracker> mActionTrackerProvider;

  private final Provider<GenieEventService> mGenieEventServiceProvider;

  private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

  /**
   * Bound as DetailsMvpPresenter<DetailsMvpView>, so mPresenter receives whatever the graph
   * provides for exactly that parameterised type.
   */
  private final Provider<DetailsMvpPresenter<DetailsMvpView>> mPresenterProvider;

  public DetailsController_MembersInjector(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<DetailsMvpPresenter<DetailsMvpView>> mPresenterProvider) {
    // These checks apply only with assertions on. Otherwise a null provider is stored, and the
    // failure appears in injectMembers.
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

  public static MembersInjector<DetailsController> create(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<DetailsMvpPresenter<DetailsMvpView>> mPresenterProvider) {
    return new DetailsController_MembersInjector(
        mActivityProvider,
        mActionTrackerProvider,
        mGenieEventServiceProvider,
        mFirebaseEventServiceProvider,
        mPresenterProvider);
  }
  
  @Override
  public void injectMembers(DetailsController instance) {
    // A null target fails fast with an explicit message instead of a bare NullPointerException
    // from the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first and the subclass field last. Each helper receives the
    // provider itself rather than a value.
    BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
    BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
    BaseController_MembersInjector.injectGenieEventService(instance, mGenieEventServiceProvider);
    BaseController_MembersInjector.injectFirebaseEventService(instance, mFirebaseEventServiceProvider);
    // This direct assignment compiles only while mPresenter is not private in DetailsController,
    // which lives in this same package.
    instance.mPresenter = mPresenterProvider.get();
  }
}
