/*
 * Fills a BannerFiltersController's injected fields from five providers. The constructor, or the
 * static create factory, only stores the providers. injectMembers then passes the first four
 * providers to the base controller's static helpers and assigns the presenter itself, calling get
 * on its provider once per injection.
 */
package au.com.pelriro.ui.controller.bannerfilter;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BannerFiltersController_MembersInjector implements MembersInjector<BannerFiltersController> {
  private final Provider<MainActivity> mActivityProvider;

  private final Provider<ActionTracker> mActionTrackerProvider;

  private final Provider<GenieEventService> mGenieEventServiceProvider;

  private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

  private final Provider<BannerFiltersMvpPresenter<BannerFiltersMvpView>> mPresenterProvider;

  public BannerFiltersController_MembersInjector(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<BannerFiltersMvpPresenter<BannerFiltersMvpView>> mPresenterProvider) {
    // These null checks run only when assertions are enabled; otherwise a null provider is not
    // noticed until injectMembers uses it.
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
   * Static factory that does the same as the constructor but returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<BannerFiltersController> create(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<BannerFiltersMvpPresenter<BannerFiltersMvpView>> mPresenterProvider) {
    return new BannerFiltersController_MembersInjector(
        mActivityProvider,
        mActionTrackerProvider,
        mGenieEventServiceProvider,
        mFirebaseEventServiceProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(BannerFiltersController instance) {
    // A null target is rejected up front with an explicit message instead of failing inside one of
    // the base helper calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The four inherited fields are set through the base class's static helpers, which receive the
    // providers rather than resolved values.
    BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
    BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
    BaseController_MembersInjector.injectGenieEventService(
        instance, mGenieEventServiceProvider);
    BaseController_MembersInjector.injectFirebaseEventService(
        instance, mFirebaseEventServiceProvider);
    // The presenter is assigned directly, so the controller's mPresenter field must not be
    // private.
    instance.mPresenter = mPresenterProvider.get();
  }
}
