/*
 * Builds LegalitiesPresenter instances. get pulls a DataManager, a SchedulerProvider and a
 * CompositeDisposable from their providers and passes them to the constructor. It then runs the
 * members injector over the new object, so field injection happens only after construction. The
 * view type parameter is carried through unchanged, letting one factory class serve any
 * LegalitiesMvpView subtype.
 */
package au.com.pelriro.ui.controller.legalities;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LegalitiesPresenter_Factory<V extends LegalitiesMvpView>
    implements Factory<LegalitiesPresenter<V>> {
  /**
   * Applied after the constructor to fill any injectable fields the constructor does not take.
   */
  private final MembersInjector<LegalitiesPresenter<V>> legalitiesPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public LegalitiesPresenter_Factory(
      MembersInjector<LegalitiesPresenter<V>> legalitiesPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These null checks take effect only when Java assertions are enabled.
    assert legalitiesPresenterMembersInjector != null;
    this.legalitiesPresenterMembersInjector = legalitiesPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public LegalitiesPresenter<V> get() {
    // Each get call creates a new presenter; whether its three dependencies are shared across
    // presenters depends on how their providers are scoped.
    return MembersInjectors.injectMembers(
        legalitiesPresenterMembersInjector,
        new LegalitiesPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Static entry point where V is inferred from the arguments, so callers need no explicit type
   * witness.
   */
  public static <V extends LegalitiesMvpView> Factory<LegalitiesPresenter<V>> create(
      MembersInjector<LegalitiesPresenter<V>> legalitiesPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new LegalitiesPresenter_Factory<V>(
        legalitiesPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
