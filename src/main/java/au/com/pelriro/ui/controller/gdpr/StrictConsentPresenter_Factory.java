package au.com.pelriro.ui.controller.gdpr;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class StrictConsentPresenter_Factory<V extends StrictConsentMvpView>
    implements Factory {
  private MembersInjector<StrictConsentPresenter<V>> strictConsentPresenterMembersInjector;

  private Provider<DataManager> dataManagerProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * The raw Factory interface returns Object, so this delegates to the typed method.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Each call builds a new presenter from fresh provider values, then runs member injection on
   * that instance before returning it.
   */
  public StrictConsentPresenter<V> createPresenter() {
    return MembersInjectors.injectMembers(
        strictConsentPresenterMembersInjector,
        new StrictConsentPresenter<>(dataManagerProvider.get(), schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

}
