/*
 * Fills the dependency fields of an AddNewAddressController, implementing Dagger's
 * MembersInjector. It holds one Provider per dependency, and create() builds an injector from
 * them. injectMembers passes the first four providers to BaseController_MembersInjector helpers
 * for the inherited fields, then sets the controller's own presenter.
 */
package au.com.pelriro.ui.controller.address.addnewaddress;

import au.com.pelriro.ui.base.BaseController_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddNewAddressController_MembersInjector implements MembersInjector<AddNewAddressController> {
  private final Provider<au.com.pelriro.ui.main.MainActivity> mActivityProvider;

  private final Provider<au.com.pelriro.service.datacollection.registerservices.ActionTracker>
      mActionTrackerProvider;

  private final Provider<au.com.pelriro.service.datacollection.registerservices.GenieEventService>
      mGenieEventServiceProvider;

  private final Provider<
          au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService>
      mFirebaseEventServiceProvider;

  private final Provider<AddNewAddressMvpPresenter<AddNewAddressMvpView>> mPresenterProvider;

  public AddNewAddressController_MembersInjector(
      Provider<au.com.pelriro.ui.main.MainActivity> mActivityProvider,
      Provider<au.com.pelriro.service.datacollection.registerservices.ActionTracker>
          mActionTrackerProvider,
      Provider<au.com.pelriro.service.datacollection.registerservices.GenieEventService>
          mGenieEventServiceProvider,
      Provider<au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService>
          mFirebaseEventServiceProvider,
      Provider<AddNewAddressMvpPresenter<AddNewAddressMvpView>> mPresenterProvider) {
    // Each check is an assert, so it runs only when the JVM has assertions enabled; otherwise a
    // null provider shows up later as a NullPointerException inside injectMembers.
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
   * Arguments are positional, so callers must keep this order: activity, action tracker, Genie
   * service, Firebase service, presenter.
   */
  public static MembersInjector<AddNewAddressController> create(
      Provider<au.com.pelriro.ui.main.MainActivity> mActivityProvider,
      Provider<au.com.pelriro.service.datacollection.registerservices.ActionTracker>
          mActionTrackerProvider,
      Provider<au.com.pelriro.service.datacollection.registerservices.GenieEventService>
          mGenieEventServiceProvider,
      Provider<au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService>
          mFirebaseEventServiceProvider,
      Provider<AddNewAddressMvpPresenter<AddNewAddressMvpView>> mPresenterProvider) {
    return new AddNewAddressController_MembersInjector(
        mActivityProvider,
        mActionTrackerProvider,
        mGenieEventServiceProvider,
        mFirebaseEventServiceProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(AddNewAddressController instance) {
    // A null controller is rejected with a NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited BaseController fields are filled first, each helper receiving the provider
    // rather than a resolved value.
    BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
    BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
    BaseController_MembersInjector.injectGenieEventService(instance, mGenieEventServiceProvider);
    BaseController_MembersInjector.injectFirebaseEventService(
        instance, mFirebaseEventServiceProvider);
    // get() is called on every injection, so mPresenter holds whatever the provider returns at
    // that moment. This direct assignment needs the field to be non-private and visible in this
    // package.
    instance.mPresenter = mPresenterProvider.get();
  }
}
