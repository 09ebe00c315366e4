/*
 * Supplies an AccountController's dependencies from five providers kept since construction. Each
 * injectMembers call first hands four providers to the base-controller helpers for the shared
 * controller fields, then takes a presenter from its provider and assigns it directly. Call create
 * (or the constructor) once and reuse the injector for every controller instance. Each call asks
 * the providers again, so whether two controllers share a presenter depends on the provider's
 * scope.
 */
package au.com.pelriro.ui.controller.account;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountController_MembersInjector implements MembersInjector<AccountController> {
  private final Provider<MainActivity> mActivityProvider;

  private final Provider<ActionTracker> mActionTrackerProvider;

  private final Provider<GenieEventService> mGenieEventServiceProvider;

  private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;

  private final Provider<AccountMvpPresenter<AccountMvpView>> mPresenterProvider;

  public AccountController_MembersInjector(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<AccountMvpPresenter<AccountMvpView>> mPresenterProvider) {
    // These checks only run when JVM assertions are enabled. Otherwise a null provider is stored
    // and the failure only appears when injectMembers uses it.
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

  public static MembersInjector<AccountController> create(
      Provider<MainActivity> mActivityProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<GenieEventService> mGenieEventServiceProvider,
      Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
      Provider<AccountMvpPresenter<AccountMvpView>> mPresenterProvider) {
    return new AccountController_MembersInjector(
        mActivityProvider,
        mActionTrackerProvider,
        mGenieEventServiceProvider,
        mFirebaseEventServiceProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(AccountController instance) {
    // A null instance is rejected before any provider is consulted, so no provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base helpers receive the provider itself, not a value, so each helper decides when to
    // call get.
    BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
    BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
    BaseController_MembersInjector.injectGenieEventService(instance, mGenieEventServiceProvider);
    BaseController_MembersInjector.injectFirebaseEventService(
        instance, mFirebaseEventServiceProvider);
    // This direct assignment needs mPresenter to be non-private and visible from this package.
    // Making it private would break injection.
    instance.mPresenter = mPresenterProvider.get();
  }
}
