/*
 * Builds CategoriesPresenter instances for Dagger. Each get call takes a data manager, a scheduler
 * provider and a composite disposable from the stored providers and passes them to the presenter's
 * constructor. It then runs the members injector on the new presenter and returns it. The static
 * create method wraps the four providers in a new factory.
 */
package au.com.pelriro.ui.controller.categories;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CategoriesPresenter_Factory<V extends CategoriesMvpView>
    implements Factory<CategoriesPresenter<V>> {
  /**
   * Applies field or method injection to each presenter after its constructor has run.
   */
  private final MembersInjector<CategoriesPresenter<V>> categoriesPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CategoriesPresenter_Factory(
      MembersInjector<CategoriesPresenter<V>> categoriesPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Checked only when Java assertions are enabled, so otherwise a null argument is stored
    // unchecked.
    assert categoriesPresenterMembersInjector != null;
    this.categoriesPresenterMembersInjector = categoriesPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CategoriesPresenter<V> get() {
    // Each call constructs a new presenter and reads every provider once, so two calls never
    // return the same presenter instance.
    return MembersInjectors.injectMembers(
        categoriesPresenterMembersInjector,
        new CategoriesPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  @SuppressWarnings("unused")
  public static <V extends CategoriesMvpView> Factory<CategoriesPresenter<V>> create(
      MembersInjector<CategoriesPresenter<V>> categoriesPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CategoriesPresenter_Factory<V>(
        categoriesPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
