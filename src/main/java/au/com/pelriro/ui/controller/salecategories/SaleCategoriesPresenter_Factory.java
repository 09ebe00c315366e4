/*
 * Dagger factory producing SaleCategoriesPresenter objects. get() forwards to createPresenter(),
 * which takes a DataManager, SchedulerProvider and CompositeDisposable from their providers and
 * calls the constructor with them. The members injector then fills any injectable members before
 * the presenter is returned. Because nothing is stored, every get() builds a new presenter with
 * freshly provided dependencies. The generic V lets one factory serve any view type extending
 * SaleCategoriesMvpView.
 */
package au.com.pelriro.ui.controller.salecategories;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SaleCategoriesPresenter_Factory<V extends SaleCategoriesMvpView>
    implements Factory<SaleCategoriesPresenter<V>> {
  private final MembersInjector<SaleCategoriesPresenter<V>> saleCategoriesPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SaleCategoriesPresenter_Factory(
      MembersInjector<SaleCategoriesPresenter<V>> saleCategoriesPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Non-null checks run only with assertions enabled; without them a null provider surfaces as a
    // NullPointerException at the first get().
    assert saleCategoriesPresenterMembersInjector != null;
    this.saleCategoriesPresenterMembersInjector = saleCategoriesPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SaleCategoriesPresenter<V> get() {
    return createPresenter();
  }

  public SaleCategoriesPresenter<V> createPresenter() {
    // Order matters: the object must exist before member injection can touch it, and injectMembers
    // returns the same instance it was given.
    return MembersInjectors.injectMembers(
        saleCategoriesPresenterMembersInjector,
        new SaleCategoriesPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static <V extends SaleCategoriesMvpView> Factory<SaleCategoriesPresenter<V>> create(
      MembersInjector<SaleCategoriesPresenter<V>> saleCategoriesPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // create() only wraps the constructor, so callers get the same checks and behaviour either
    // way.
    return new SaleCategoriesPresenter_Factory<V>(
        saleCategoriesPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
