/*
 * Dagger members injector for SaleItemsController. It holds five providers. injectMembers first
 * fills the four fields handled by BaseController_MembersInjector's static helpers (activity,
 * action tracker, Genie event service and Firebase event service), then assigns mPresenter
 * directly from the presenter provider. Each call to injectMembers asks every provider for a value
 * again.
 */
package au.com.pelriro.ui.controller.saleitems;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleItemsController_MembersInjector
		implements MembersInjector<SaleItemsController> {
	private final Provider<MainActivity> mActivityProvider;
	private final Provider<ActionTracker> mActionTrackerProvider;
	private final Provider<GenieEventService> mGenieEventServiceProvider;
	private final Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider;
	/**
	 * Typed with SaleItemsMvpView as the view, matching the type of the controller's mPresenter
	 * field.
	 */
	private final Provider<SaleItemsMvpPresenter<SaleItemsMvpView>> mPresenterProvider;

	public SaleItemsController_MembersInjector(
			Provider<MainActivity> mActivityProvider,
			Provider<ActionTracker> mActionTrackerProvider,
			Provider<GenieEventService> mGenieEventServiceProvider,
			Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
			Provider<SaleItemsMvpPresenter<SaleItemsMvpView>> mPresenterProvider) {
		// These null checks only run when Java assertions are enabled.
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
	public static MembersInjector<SaleItemsController> create(
			Provider<MainActivity> mActivityProvider,
			Provider<ActionTracker> mActionTrackerProvider,
			Provider<GenieEventService> mGenieEventServiceProvider,
			Provider<FirebaseAnalyticsService> mFirebaseEventServiceProvider,
			Provider<SaleItemsMvpPresenter<SaleItemsMvpView>> mPresenterProvider) {
		return new SaleItemsController_MembersInjector(
				mActivityProvider,
				mActionTrackerProvider,
				mGenieEventServiceProvider,
				mFirebaseEventServiceProvider,
				mPresenterProvider);
	}

	@Override
	public void injectMembers(SaleItemsController instance) {
		// Rejects a null controller before any provider is used, so no provider is called for a
		// failed injection.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Base-controller fields are injected before the presenter, so they are already set when
		// mPresenter is assigned.
		BaseController_MembersInjector.injectActivity(instance, mActivityProvider);
		BaseController_MembersInjector.injectActionTracker(instance, mActionTrackerProvider);
		BaseController_MembersInjector.injectGenieEventService(
				instance, mGenieEventServiceProvider);
		BaseController_MembersInjector.injectFirebaseEventService(
				instance, mFirebaseEventServiceProvider);
		// Direct assignment requires mPresenter to be accessible from this package, so it cannot
		// be private.
		instance.mPresenter = mPresenterProvider.get();
	}

}
