/*
 * Hands out the vouchers screen's presenter under its ViewVouchersMvpPresenter type. The module
 * and the provider are fixed when the factory is built. Each providePresenter call takes a
 * presenter from the provider, which decides whether it is new, and lets the module return it.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.vouchers.View.ViewVouchersMvpPresenter;
import au.com.pelriro.ui.controller.vouchers.View.ViewVouchersMvpView;
import au.com.pelriro.ui.controller.vouchers.View.ViewVouchersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ViewVouchersMvpPresenter through ControllerModule.provideVouchersPresnter. Each get() resolves
 * ViewVouchersPresenter again and calls the module, and no result is kept.
 */
public final class ControllerModule_ProvideVouchersPresnterFactory implements Factory<ViewVouchersMvpPresenter<ViewVouchersMvpView>> {
  private final ControllerModule module;
  private final Provider<ViewVouchersPresenter<ViewVouchersMvpView>> presenterProvider;

  public ControllerModule_ProvideVouchersPresnterFactory(
      ControllerModule module, Provider<ViewVouchersPresenter<ViewVouchersMvpView>> presenterProvider) {
    // With assertions off these checks do nothing, so a null module or provider shows up only as a
    // NullPointerException when get() first runs.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ViewVouchersMvpPresenter<ViewVouchersMvpView> get() {
    return providePresenter();
  }

  public ViewVouchersMvpPresenter<ViewVouchersMvpView> providePresenter() {
    // checkNotNull turns a null from the module into a NullPointerException that names the broken
    // rule.
    return Preconditions.checkNotNull(
        module.provideVouchersPresnter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewVouchersMvpPresenter<ViewVouchersMvpView>> create(
      ControllerModule module, Provider<ViewVouchersPresenter<ViewVouchersMvpView>> presenterProvider) {
    return new ControllerModule_ProvideVouchersPresnterFactory(module, presenterProvider);
  }
}
