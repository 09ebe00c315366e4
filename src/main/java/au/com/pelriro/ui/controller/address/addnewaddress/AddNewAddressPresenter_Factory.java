/*
 * Builds AddNewAddressPresenter instances for Dagger through the Factory interface. get() obtains
 * a DataManager, SchedulerProvider and CompositeDisposable from their providers and passes them to
 * the constructor. It then runs the members injector on the new object before returning it. Each
 * get() call constructs a new presenter and queries every provider again. The type parameter V
 * lets one factory serve any view type extending AddNewAddressMvpView.
 */
package au.com.pelriro.ui.controller.address.addnewaddress;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddNewAddressPresenter_Factory<V extends AddNewAddressMvpView>
    implements Factory<AddNewAddressPresenter<V>> {
  /**
   * Applied to each presenter only after its constructor returns.
   */
  private final MembersInjector<AddNewAddressPresenter<V>> addNewAddressPresenterMembersInjector;

  private final Provider<au.com.pelriro.data.DataManager> dataManagerProvider;

  private final Provider<au.com.pelriro.utils.rx.SchedulerProvider> schedulerProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  public AddNewAddressPresenter_Factory(
      MembersInjector<AddNewAddressPresenter<V>> addNewAddressPresenterMembersInjector,
      Provider<au.com.pelriro.data.DataManager> dataManagerProvider,
      Provider<au.com.pelriro.utils.rx.SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider fails later in
    // get().
    assert addNewAddressPresenterMembersInjector != null;
    this.addNewAddressPresenterMembersInjector = addNewAddressPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AddNewAddressPresenter<V> get() {
    // The constructor runs before member injection, so it cannot rely on injected members.
    // MembersInjectors.injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(
        addNewAddressPresenterMembersInjector,
        new AddNewAddressPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * The static generic method lets each call site pick V without naming the class type argument.
   */
  public static <V extends AddNewAddressMvpView> Factory<AddNewAddressPresenter<V>> create(
      MembersInjector<AddNewAddressPresenter<V>> addNewAddressPresenterMembersInjector,
      Provider<au.com.pelriro.data.DataManager> dataManagerProvider,
      Provider<au.com.pelriro.utils.rx.SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    return new AddNewAddressPresenter_Factory<V>(
        addNewAddressPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
