/*
 * Creates PastPaymentsPresenter instances when the injection graph requests one. The factory holds
 * a members injector and providers for the data manager, scheduler provider and composite
 * disposable. Every get() call constructs a separate presenter from freshly requested provider
 * values, passes it through the members injector, and returns it. create() exists so the generic
 * view type can be inferred at the call site.
 */
package au.com.pelriro.ui.controller.dashboard.pastpayments;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Factory for Past Payments Presenter
 */
public final class PastPaymentsPresenter_Factory<V extends PastPaymentsMvpView> implements
        Factory<PastPaymentsPresenter<V>> {
    /**
     * Runs after construction to fill the presenter's injectable fields.
     */
    private final MembersInjector<PastPaymentsPresenter<V>> pastPaymentsPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PastPaymentsPresenter_Factory(
      MembersInjector<PastPaymentsPresenter<V>> pastPaymentsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // With assertions disabled these lines do nothing, so a null provider is stored and only fails
    // once get() calls it.
    assert pastPaymentsPresenterMembersInjector != null;
    this.pastPaymentsPresenterMembersInjector = pastPaymentsPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

    @Override
    public PastPaymentsPresenter<V> get() {
        // The order matters. The constructor receives its three dependencies first, and member
        // injection then sets the remaining fields on that same object, which is the one returned.
        return MembersInjectors.injectMembers(
                pastPaymentsPresenterMembersInjector,
                new PastPaymentsPresenter<>(dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }

  public static <V extends PastPaymentsMvpView> Factory<PastPaymentsPresenter<V>> create(
      MembersInjector<PastPaymentsPresenter<V>> pastPaymentsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PastPaymentsPresenter_Factory<>(pastPaymentsPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
