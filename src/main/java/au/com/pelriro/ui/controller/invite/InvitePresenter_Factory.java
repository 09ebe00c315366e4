/*
 * Supplies InvitePresenter instances for injection. Each get call builds a new presenter from the
 * data manager, scheduler provider and composite disposable that its providers return at that
 * moment. It then runs the supplied members injector over the presenter before returning it. The
 * injector and three providers are fixed when the factory is created, either through the
 * constructor or through the static create method.
 */
package au.com.pelriro.ui.controller.invite;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class InvitePresenter_Factory<V extends InviteMvpView> implements Factory<InvitePresenter<V>> {
  private final MembersInjector<InvitePresenter<V>> invitePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public InvitePresenter_Factory(
      MembersInjector<InvitePresenter<V>> invitePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // The null checks are asserts, so they fire only with assertions enabled; otherwise a null is
    // stored and fails on the first get call.
    assert invitePresenterMembersInjector != null;
    this.invitePresenterMembersInjector = invitePresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public InvitePresenter<V> get() {
    // The presenter's constructor finishes before the members injector sees it, so field injection
    // works on a fully constructed object.
    return MembersInjectors.injectMembers(
        invitePresenterMembersInjector,
        new InvitePresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * The type parameter V lets each caller fix the view type, and the factory is returned behind
   * the Factory interface.
   */
  public static <V extends InviteMvpView>Factory<InvitePresenter<V>> create(
      MembersInjector<InvitePresenter<V>> invitePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new InvitePresenter_Factory<V>(
        invitePresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
