/*
 * Fills the injectable fields of a PaymentSuccessController from providers. The static create
 * wraps the five providers in an injector. injectMembers first hands the four fields inherited
 * from the base controller to BaseController_MembersInjector's static helpers, in this order:
 * activity, action tracker, Genie event service and Firebase event service. It then sets the
 * controller's own presenter. Every field is filled by calling its provider at injection time, not
 * when the injector is built.
 */
package au.com.pelriro.ui.controller.checkout.paymentsuccess;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentSuccessController_MembersInjector
    implements MembersInjector<PaymentSuccessController> {
  private final Provider<MainActivity> mActivityProvider;

  private final Provider<ActionTracker> mActionTrackerProvider;

  private final Provider<GenieEventService> mGenieEventServiceProvider;

  private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

  private final Provider<PaymentSuccessMvpPresenter<PaymentSuccessMvpView>> mPresenterProvider;

  public PaymentSuccessController_MembersInjector(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<PaymentSuccessMvpPresenter<PaymentSuccessMvpView>> mPresenterProvider) {
    // The asserts run only with assertions enabled, so otherwise a null provider is stored and
    // shows up only when injectMembers uses it.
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

  public static MembersInjector<PaymentSuccessController> create(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<PaymentSuccessMvpPresenter<PaymentSuccessMvpView>> mPresenterProvider) {
    return new PaymentSuccessController_MembersInjector(
        mActivityProvider,
        mActionTrackerProvider,
        mGenieEventServiceProvider,
        mFirebaseEventServiceProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentSuccessController instance) {
    // A null controller is rejected before any field is touched, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before the controller's own presenter, so the base wiring is
    // already applied by the time mPresenter is set.
    BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
    BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
    BaseController_MembersInjector.injectGenieEventService(instance, mGenieEventServiceProvider);
    BaseController_MembersInjector.injectFirebaseEventService(
        instance, mFirebaseEventServiceProvider);
    // The presenter is typed by its interface with PaymentSuccessMvpView as the view, so whatever
    // binding supplies that interface decides the concrete presenter.
    instance.mPresenter = mPresenterProvider.get();
  }
}
