package au.com.pelriro.ui.base;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a new BasePresenter on every get(), taking each dependency from its provider at that
 * moment.
 */
public final class BasePresenter_Factory<V extends MvpView> implements Factory {
  private Provider<DataManager> dataManagerProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public BasePresenter<V> newInstance() {
    return new BasePresenter<V>(
        dataManagerProvider.get(),
        schedulerProvider.get(),
        compositeDisposableProvider.get());
  }
}
