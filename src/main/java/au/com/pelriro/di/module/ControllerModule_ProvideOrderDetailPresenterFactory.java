/*
 * Supplies the order-details presenter typed by its MVP interface. get forwards to
 * providePresenter, which obtains an OrderDetailsPresenter from presenterProvider and runs it
 * through ControllerModule.provideOrderDetailsPresenter. The result is then null-checked. The
 * class name says OrderDetail, while the module method and types say OrderDetails. Each call
 * repeats the provider and module calls because no result is kept.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.orders.orderdetails.OrderDetailsMvpPresenter;
import au.com.pelriro.ui.controller.orders.orderdetails.OrderDetailsMvpView;
import au.com.pelriro.ui.controller.orders.orderdetails.OrderDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideOrderDetailPresenterFactory
    implements Factory<OrderDetailsMvpPresenter<OrderDetailsMvpView>> {
  private final ControllerModule module;
  private final Provider<OrderDetailsPresenter<OrderDetailsMvpView>> presenterProvider;

  public ControllerModule_ProvideOrderDetailPresenterFactory(
      ControllerModule module,
      Provider<OrderDetailsPresenter<OrderDetailsMvpView>> presenterProvider) {
    // The asserts catch a null argument only if assertions are enabled. Otherwise the problem
    // appears at the first get call.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OrderDetailsMvpPresenter<OrderDetailsMvpView> get() {
    return providePresenter();
  }

  public OrderDetailsMvpPresenter<OrderDetailsMvpView> providePresenter() {
    // The provider runs before the module method, and a null result throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideOrderDetailsPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderDetailsMvpPresenter<OrderDetailsMvpView>> create(
      ControllerModule module,
      Provider<OrderDetailsPresenter<OrderDetailsMvpView>> presenterProvider) {
    return new ControllerModule_ProvideOrderDetailPresenterFactory(module, presenterProvider);
  }
}
