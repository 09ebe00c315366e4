/*
 * Fills the injectable fields of an AddPaymentController from six providers given at construction.
 * The static factory only wraps the constructor. injectMembers hands the first five providers to
 * the BaseController and VisaCheckoutController injector helpers and then sets the controller's
 * own mPresenter. Because the providers are stored rather than their values, one injector can be
 * applied to several controllers, and mPresenter is fetched anew on each injection.
 */
package au.com.pelriro.ui.controller.checkout.addpayment;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.base.VisaCheckoutMvpPresenter;
import au.com.pelriro.ui.base.VisaCheckoutMvpView;
import au.com.pelriro.ui.controller.visacheckout.VisaCheckoutController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPaymentController_MembersInjector implements MembersInjector<AddPaymentController> {
  private final Provider<MainActivity> mActivityProvider;

  private final Provider<ActionTracker> mActionTrackerProvider;

  private final Provider<GenieEventService> mGenieEventServiceProvider;

  private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

  private final Provider<VisaCheckoutMvpPresenter<VisaCheckoutMvpView>> mVcoPresenterProvider;

  private final Provider<AddPaymentMvpPresenter<AddPaymentMvpView>> mPresenterProvider;

  public AddPaymentController_MembersInjector(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<VisaCheckoutMvpPresenter<VisaCheckoutMvpView>> mVcoPresenterProvider,
      Provider<AddPaymentMvpPresenter<AddPaymentMvpView>> mPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored
    // unnoticed and only shows up once injectMembers uses it.
    assert mActivityProvider != null;
    this.mActivityProvider = mActivityProvider;
    assert mActionTrackerProvider != null;
    this.mActionTrackerProvider = mActionTrackerProvider;
    assert mGenieEventServiceProvider != null;
    this.mGenieEventServiceProvider = mGenieEventServiceProvider;
    assert mFirebaseEventServiceProvider != null;
    this.mFirebaseEventServiceProvider = mFirebaseEventServiceProvider;
    assert mVcoPresenterProvider != null;
    this.mVcoPresenterProvider = mVcoPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Returns a new injector each call, typed as the general MembersInjector so callers depend only
   * on injectMembers.
   */
  public static MembersInjector<AddPaymentController> create(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<VisaCheckoutMvpPresenter<VisaCheckoutMvpView>> mVcoPresenterProvider,
      Provider<AddPaymentMvpPresenter<AddPaymentMvpView>> mPresenterProvider) {
    return new AddPaymentController_MembersInjector(
        mActivityProvider,
        mActionTrackerProvider,
        mGenieEventServiceProvider,
        mFirebaseEventServiceProvider,
        mVcoPresenterProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(AddPaymentController instance) {
    // Rejecting null up front means no field is ever set on a half-checked instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The shared helpers fill the base controller fields (activity, trackers and event services)
    // and the Visa checkout presenter; only mPresenter is assigned directly in this class.
    BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
    BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
    BaseController_MembersInjector.injectGenieEventService(instance, mGenieEventServiceProvider);
    BaseController_MembersInjector.injectFirebaseEventService(
        instance, mFirebaseEventServiceProvider);
    VisaCheckoutController_MembersInjector.injectVcoPresenter(
        instance, mVcoPresenterProvider);
    // The presenter is taken from the provider once, at injection time, and the controller keeps
    // that same instance even if the provider would hand out a different one later.
    instance.mPresenter = mPresenterProvider.get();
  }
}
