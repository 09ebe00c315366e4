/*
 * Fills the injectable fields of a PaymentSelectController that already exists. Five providers are
 * captured at construction or through create. injectMembers first hands the activity, action
 * tracker, Genie event service and Firebase event service providers to the base-controller
 * injector helpers. It then sets the controller's own mPresenter field. Providers are queried on
 * every call, so injecting twice may assign different objects depending on how they are scoped.
 */
package au.com.pelriro.ui.controller.checkout.paymentselect;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentSelectController_MembersInjector implements MembersInjector<PaymentSelectController> {
  private final Provider<MainActivity> mActivityProvider;

  private final Provider<ActionTracker> mActionTrackerProvider;

  private final Provider<GenieEventService> mGenieEventServiceProvider;

  private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

  private final Provider<PaymentSelectMvpPresenter<PaymentSelectMvpView>> mPresenterProvider;

  public PaymentSelectController_MembersInjector(Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<PaymentSelectMvpPresenter<PaymentSelectMvpView>> mPresenterProvider) {
    // Asserts guard against null providers only when assertions are enabled at runtime; otherwise
    // a null provider is stored and only surfaces once injectMembers uses it.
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

  public static MembersInjector<PaymentSelectController> create(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<PaymentSelectMvpPresenter<PaymentSelectMvpView>> mPresenterProvider) {
    return new PaymentSelectController_MembersInjector(
        mActivityProvider,
        mActionTrackerProvider,
        mGenieEventServiceProvider,
        mFirebaseEventServiceProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentSelectController instance) {
    // Rejects a null controller explicitly so that no field is touched and the caller gets a clear
    // message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before the subclass's own field, so the presenter is assigned
    // last; the helpers receive the providers themselves rather than resolved values.
    BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
    BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
    BaseController_MembersInjector.injectGenieEventService(
        instance, mGenieEventServiceProvider);
    BaseController_MembersInjector.injectFirebaseEventService(
        instance, mFirebaseEventServiceProvider);
    // mPresenter is written directly, so it has to stay non-private and reachable from this
    // package for this assignment to compile.
    instance.mPresenter = mPresenterProvider.get();
  }
}
