/*
 * Creates LanguagePresenter instances for the dependency graph. Each get() pulls the data manager,
 * scheduler provider and composite disposable from their providers and constructs a new presenter.
 * It then runs the members injector on that presenter before returning it. The factory holds no
 * presenter of its own, so every get() call yields a separate instance.
 */
package au.com.pelriro.ui.controller.language;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LanguagePresenter_Factory<V extends LanguageMvpView> implements Factory<LanguagePresenter<V>> {
  private final MembersInjector<LanguagePresenter<V>> languagePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public LanguagePresenter_Factory(
      MembersInjector<LanguagePresenter<V>> languagePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Assertions guard against null providers only when enabled; otherwise nulls are stored and
    // surface when get() dereferences them.
    assert languagePresenterMembersInjector != null;
    this.languagePresenterMembersInjector = languagePresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Constructor arguments are fetched in parameter order. MembersInjectors.injectMembers applies
   * field injection to the new presenter and returns that same presenter.
   */
  @Override
  public LanguagePresenter<V> get() {
    return MembersInjectors.injectMembers(
        languagePresenterMembersInjector,
        new LanguagePresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Static entry point that infers V from the caller and wraps the given providers in a new
   * factory.
   */
  public static <V extends LanguageMvpView> Factory<LanguagePresenter<V>> create(
      MembersInjector<LanguagePresenter<V>> languagePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, 
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new LanguagePresenter_Factory<>(
        languagePresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
