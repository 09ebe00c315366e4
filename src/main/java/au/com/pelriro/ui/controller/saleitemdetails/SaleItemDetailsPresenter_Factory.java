/*
 * Dagger factory for SaleItemDetailsPresenter. get() asks each stored provider for a DataManager,
 * SchedulerProvider and CompositeDisposable, builds the presenter with them, then runs the members
 * injector on it before returning it. Each get() call builds a new presenter.
 */
package au.com.pelriro.ui.controller.saleitemdetails;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SaleItemDetailsPresenter_Factory<V extends SaleItemDetailsMvpView>
		implements Factory<SaleItemDetailsPresenter<V>> {
	/**
	 * Runs field and method injection on the presenter after its constructor has run.
	 */
	private final MembersInjector<SaleItemDetailsPresenter<V>>
			saleItemDetailsPresenterMembersInjector;
	private final Provider<DataManager> dataManagerProvider;
	private final Provider<SchedulerProvider> schedulerProvider;
	private final Provider<CompositeDisposable> compositeDisposableProvider;

	public SaleItemDetailsPresenter_Factory(
			MembersInjector<SaleItemDetailsPresenter<V>> saleItemDetailsPresenterMembersInjector,
			Provider<DataManager> dataManagerProvider,
			Provider<SchedulerProvider> schedulerProvider,
			Provider<CompositeDisposable> compositeDisposableProvider) {
		// These null checks only run when Java assertions are enabled; otherwise null providers
		// are stored and fail later in get().
		assert saleItemDetailsPresenterMembersInjector != null;
		this.saleItemDetailsPresenterMembersInjector = saleItemDetailsPresenterMembersInjector;
		assert dataManagerProvider != null;
		this.dataManagerProvider = dataManagerProvider;
		assert schedulerProvider != null;
		this.schedulerProvider = schedulerProvider;
		assert compositeDisposableProvider != null;
		this.compositeDisposableProvider = compositeDisposableProvider;
	}

	@Override
	public SaleItemDetailsPresenter<V> get() {
		// Construction comes first and member injection second, so injected members are set on a
		// fully built presenter.
		return MembersInjectors.injectMembers(
				saleItemDetailsPresenterMembersInjector,
				new SaleItemDetailsPresenter<V>(
						dataManagerProvider.get(),
						schedulerProvider.get(),
						compositeDisposableProvider.get()));
	}

	/**
	 * Static entry point equivalent to the constructor, typed as Factory so callers depend only on
	 * the interface.
	 */
	public static <V extends SaleItemDetailsMvpView> Factory<SaleItemDetailsPresenter<V>> create(
			MembersInjector<SaleItemDetailsPresenter<V>> saleItemDetailsPresenterMembersInjector,
			Provider<DataManager> dataManagerProvider,
			Provider<SchedulerProvider> schedulerProvider,
			Provider<CompositeDisposable> compositeDisposableProvider) {
		return new SaleItemDetailsPresenter_Factory<V>(
				saleItemDetailsPresenterMembersInjector,
				dataManagerProvider,
				schedulerProvider,
				compositeDisposableProvider);
	}

}
