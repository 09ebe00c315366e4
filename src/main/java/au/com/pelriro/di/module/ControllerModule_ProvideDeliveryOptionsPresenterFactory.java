/*
 * Supplies DeliveryOptionsMvpPresenter. On each get() it takes a DeliveryOptionsPresenter from the
 * injected Provider, hands it to ControllerModule.provideDeliveryOptionsPresenter, and returns
 * that value once checkNotNull confirms it is not null. The module and provider are captured at
 * construction and used unchanged for every call, and no presenter is stored in this class.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.checkout.deliveryoptions.DeliveryOptionsMvpPresenter;
import au.com.pelriro.ui.controller.checkout.deliveryoptions.DeliveryOptionsMvpView;
import au.com.pelriro.ui.controller.checkout.deliveryoptions.DeliveryOptionsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideDeliveryOptionsPresenterFactory implements Factory<DeliveryOptionsMvpPresenter<DeliveryOptionsMvpView>> {
  private final ControllerModule module;
  private final Provider<DeliveryOptionsPresenter<DeliveryOptionsMvpView>> presenterProvider;

  /**
   * Only stores the collaborators; no presenter is created until get() is called.
   */
  public ControllerModule_ProvideDeliveryOptionsPresenterFactory(ControllerModule module, Provider<DeliveryOptionsPresenter<DeliveryOptionsMvpView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public DeliveryOptionsMvpPresenter<DeliveryOptionsMvpView> provideDeliveryOptionsPresenter() {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideDeliveryOptionsPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeliveryOptionsMvpPresenter<DeliveryOptionsMvpView> get() {
    return provideDeliveryOptionsPresenter();
  }

  public static Factory<DeliveryOptionsMvpPresenter<DeliveryOptionsMvpView>> create(ControllerModule module, Provider<DeliveryOptionsPresenter<DeliveryOptionsMvpView>> presenterProvider) {
    return new ControllerModule_ProvideDeliveryOptionsPresenterFactory(module, presenterProvider);
  }
}
