/*
 * Supplies AddVouchersPresenter instances to Dagger. Each get call builds a new presenter from the
 * current values of the three providers. It then runs the members injector over that presenter
 * before returning it, so constructor dependencies are set first and field injection comes second.
 * create is a static shortcut to the constructor that also fixes the view type parameter V.
 */
package au.com.pelriro.ui.controller.vouchers.Add;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AddVouchersPresenter_Factory<V extends AddVouchersMvpView>
    implements Factory<AddVouchersPresenter<V>> {
  /**
   * Runs after construction on every presenter this factory builds.
   */
  private final MembersInjector<AddVouchersPresenter<V>> addVouchersPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AddVouchersPresenter_Factory(
      MembersInjector<AddVouchersPresenter<V>> addVouchersPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // As in the other constructors, these asserts only run when assertions are enabled.
    assert addVouchersPresenterMembersInjector != null;
    this.addVouchersPresenterMembersInjector = addVouchersPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AddVouchersPresenter<V> get() {
    // MembersInjectors.injectMembers returns the same instance it was given, so callers receive
    // the newly built presenter after its fields are injected.
    return MembersInjectors.injectMembers(
        addVouchersPresenterMembersInjector,
        new AddVouchersPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static <V extends AddVouchersMvpView> Factory<AddVouchersPresenter<V>> create(
      MembersInjector<AddVouchersPresenter<V>> addVouchersPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AddVouchersPresenter_Factory<V>(
        addVouchersPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
