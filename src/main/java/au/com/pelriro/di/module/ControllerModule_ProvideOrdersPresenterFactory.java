/*
 * Supplies the orders-list presenter as an OrdersMvpPresenter. Each get call takes an
 * OrdersPresenter from presenterProvider, hands it to ControllerModule.provideOrdersPresenter and
 * returns the result once it is confirmed non-null. The factory keeps only its constructor
 * arguments and caches no presenter.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.orders.orders.OrdersMvpPresenter;
import au.com.pelriro.ui.controller.orders.orders.OrdersMvpView;
import au.com.pelriro.ui.controller.orders.orders.OrdersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideOrdersPresenterFactory implements Factory<OrdersMvpPresenter<OrdersMvpView>> {
  private final ControllerModule module;
  private final Provider<OrdersPresenter<OrdersMvpView>> presenterProvider;

  public ControllerModule_ProvideOrdersPresenterFactory(
      ControllerModule module, Provider<OrdersPresenter<OrdersMvpView>> presenterProvider) {
    // These asserts are inactive unless assertions are enabled, so a null argument is normally
    // caught only later, in providePresenter.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OrdersMvpPresenter<OrdersMvpView> get() {
    return providePresenter();
  }

  public OrdersMvpPresenter<OrdersMvpView> providePresenter() {
    // A null from provideOrdersPresenter raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideOrdersPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrdersMvpPresenter<OrdersMvpView>> create(
      ControllerModule module, Provider<OrdersPresenter<OrdersMvpView>> presenterProvider) {
    return new ControllerModule_ProvideOrdersPresenterFactory(module, presenterProvider);
  }
}
