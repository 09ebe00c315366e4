package au.com.pelriro.ui.controller.visacheckout;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.base.VisaCheckoutMvpPresenter;
import au.com.pelriro.ui.base.VisaCheckoutMvpView;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the BaseController fields of a VisaCheckoutController and then its own checkout presenter.
 */
public final class VisaCheckoutController_MembersInjector
    implements MembersInjector<VisaCheckoutController> {
  private Provider<MainActivity> mActivityProvider;

  private Provider<ActionTracker> mActionTrackerProvider;

  private Provider<GenieEventService> mGenieEventServiceProvider;

  private Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

  private Provider<VisaCheckoutMvpPresenter<VisaCheckoutMvpView>> mVcoPresenterProvider;

  @Override
  public void injectMembers(VisaCheckoutController instance) {
    // A null target is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
    BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
    BaseController_MembersInjector.injectGenieEventService(instance, mGenieEventServiceProvider);
    BaseController_MembersInjector.injectFirebaseEventService(
        instance, mFirebaseEventServiceProvider);
    // The presenter is set after the base fields, with one provider get per injection.
    instance.mVcoPresenter = mVcoPresenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the base fields as they are.
   */
  public static void injectVcoPresenter(
      VisaCheckoutController instance,
      Provider<VisaCheckoutMvpPresenter<VisaCheckoutMvpView>> vcoPresenterProvider) {
    instance.mVcoPresenter = vcoPresenterProvider.get();
  }
}
