/*
 * Fills a LanguageController's injectable fields from five providers fixed at construction. Four
 * of them, for the activity, action tracker, Genie event service and Firebase event service, are
 * handed to BaseController_MembersInjector's static helpers, and the presenter is assigned
 * directly. injectMembers can be called for any number of controller instances. It asks the
 * presenter provider for a value once per call.
 */
package au.com.pelriro.ui.controller.language;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageController_MembersInjector implements MembersInjector<LanguageController> {
  private final Provider<MainActivity> mActivityProvider;

  private final Provider<ActionTracker> mActionTrackerProvider;

  private final Provider<GenieEventService> mGenieEventServiceProvider;

  private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

  private final Provider<LanguageMvpPresenter<LanguageMvpView>> mPresenterProvider;

  public LanguageController_MembersInjector(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<LanguageMvpPresenter<LanguageMvpView>> mPresenterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // as is.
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
   * Static entry point equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<LanguageController> create(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<LanguageMvpPresenter<LanguageMvpView>> mPresenterProvider) {
    return new LanguageController_MembersInjector(
        mActivityProvider, mActionTrackerProvider, mGenieEventServiceProvider, mFirebaseEventServiceProvider, mPresenterProvider);
  }

  /**
   * A null instance is rejected before any provider is touched. The base-controller fields are
   * filled before the presenter.
   */
  @Override
  public void injectMembers(LanguageController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
    BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
    BaseController_MembersInjector.injectGenieEventService(instance, mGenieEventServiceProvider);
    BaseController_MembersInjector.injectFirebaseEventService(instance, mFirebaseEventServiceProvider);
      // The presenter is obtained with its view type fixed to LanguageMvpView, matching the field
      // type this injector expects.
      instance.mPresenter = mPresenterProvider.get();
  }
}
