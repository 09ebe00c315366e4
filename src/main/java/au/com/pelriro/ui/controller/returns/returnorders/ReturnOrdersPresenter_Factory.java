/*
 * Builds ReturnOrdersPresenter instances for Dagger. get() delegates to createPresenter(), which
 * pulls one DataManager, SchedulerProvider and CompositeDisposable from the providers and passes
 * them to the constructor. It then runs the members injector on the new object before handing it
 * back. No instance is cached, so each get() call yields a fresh presenter and asks every provider
 * again. The static create() method wires a factory from the four dependencies.
 */
package au.com.pelriro.ui.controller.returns.returnorders;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ReturnOrdersPresenter_Factory<V extends ReturnOrdersMvpView> implements Factory<ReturnOrdersPresenter<V>> {
  private final MembersInjector<ReturnOrdersPresenter<V>> returnOrdersPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ReturnOrdersPresenter_Factory(
      MembersInjector<ReturnOrdersPresenter<V>> returnOrdersPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null dependency is
    // stored and fails later at get().
    assert returnOrdersPresenterMembersInjector != null;
    this.returnOrdersPresenterMembersInjector = returnOrdersPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ReturnOrdersPresenter<V> get() {
    return createPresenter();
  }

  public ReturnOrdersPresenter<V> createPresenter() {
    // Constructor injection happens first and member injection second, because injectMembers needs
    // a built instance; it returns that same instance.
    return MembersInjectors.injectMembers(
        returnOrdersPresenterMembersInjector,
        new ReturnOrdersPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static <V extends ReturnOrdersMvpView> Factory<ReturnOrdersPresenter<V>> create(
      MembersInjector<ReturnOrdersPresenter<V>> returnOrdersPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ReturnOrdersPresenter_Factory<V>(returnOrdersPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
