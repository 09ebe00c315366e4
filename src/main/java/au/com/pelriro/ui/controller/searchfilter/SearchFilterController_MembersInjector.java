/*
 * Fills a SearchFilterController's injectable fields from five Dagger providers, which are held
 * from construction onward. The four shared controller fields are set first through
 * BaseController_MembersInjector's static helpers, then the presenter and activity fields are
 * assigned on the instance itself. Nothing is cached between calls, so every injection asks the
 * providers again.
 */
package au.com.pelriro.ui.controller.searchfilter;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFilterController_MembersInjector implements MembersInjector<SearchFilterController> {
  private final Provider<MainActivity> mActivityProvider;

  private final Provider<ActionTracker> mActionTrackerProvider;

  private final Provider<GenieEventService> mGenieEventServiceProvider;

  private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

  private final Provider<SearchFilterMvpPresenter<SearchFilterMvpView>> mPresenterProvider;

  public SearchFilterController_MembersInjector(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<SearchFilterMvpPresenter<SearchFilterMvpView>> mPresenterProvider) {
    // These assert checks only run when the JVM has assertions enabled; otherwise the constructor
    // stores whatever it is given.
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
   * Static entry point that wraps the constructor, so callers can build the injector without
   * naming the class.
   */
  public static MembersInjector<SearchFilterController> create(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<SearchFilterMvpPresenter<SearchFilterMvpView>> mPresenterProvider) {
    return new SearchFilterController_MembersInjector(
        mActivityProvider, mActionTrackerProvider, mGenieEventServiceProvider, mFirebaseEventServiceProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchFilterController instance) {
    // A null target fails at once with an explicit message, before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
    BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
    BaseController_MembersInjector.injectGenieEventService(instance, mGenieEventServiceProvider);
    BaseController_MembersInjector.injectFirebaseEventService(instance, mFirebaseEventServiceProvider);
    // Each injection calls get() again, so whether controllers share a presenter depends on how
    // the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
    // mActivity is read from the same provider, through a separate get() call from the one made
    // inside injectActivity above.
    instance.mActivity = mActivityProvider.get();
  }
}
