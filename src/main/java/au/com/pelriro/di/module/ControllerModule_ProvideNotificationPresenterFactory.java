/*
 * Supplies the notification screen's presenter as a NotificationMvpPresenter. On every get it asks
 * presenterProvider for a NotificationPresenter, passes it to
 * ControllerModule.provideNotificationPresenter and returns the module's value after a null check.
 * Nothing is cached, so whether callers share one presenter depends on the provider and the
 * module.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.notification.NotificationMvpPresenter;
import au.com.pelriro.ui.controller.notification.NotificationMvpView;
import au.com.pelriro.ui.controller.notification.NotificationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideNotificationPresenterFactory implements Factory<NotificationMvpPresenter<NotificationMvpView>> {
  private final ControllerModule module;
  private final Provider<NotificationPresenter<NotificationMvpView>> presenterProvider;

  public ControllerModule_ProvideNotificationPresenterFactory(
      ControllerModule module, Provider<NotificationPresenter<NotificationMvpView>> presenterProvider) {
    // Under disabled assertions these lines check nothing, and a null argument fails only when
    // providePresenter dereferences it.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NotificationMvpPresenter<NotificationMvpView> get() {
    return providePresenter();
  }

  public NotificationMvpPresenter<NotificationMvpView> providePresenter() {
    // A null answer from the module becomes a NullPointerException with this message rather than a
    // null presenter.
    return Preconditions.checkNotNull(
        module.provideNotificationPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationMvpPresenter<NotificationMvpView>> create(
      ControllerModule module, Provider<NotificationPresenter<NotificationMvpView>> presenterProvider) {
    return new ControllerModule_ProvideNotificationPresenterFactory(module, presenterProvider);
  }
}
