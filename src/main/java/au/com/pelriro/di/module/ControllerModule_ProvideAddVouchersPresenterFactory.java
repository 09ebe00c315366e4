/*
 * Produces the AddVouchersMvpPresenter binding on every get(): it asks the injected Provider for
 * an AddVouchersPresenter and passes it through ControllerModule.provideAddVouchersPresenter. No
 * instance is kept between calls, and a null from the module is turned into a
 * NullPointerException.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.vouchers.Add.AddVouchersMvpPresenter;
import au.com.pelriro.ui.controller.vouchers.Add.AddVouchersMvpView;
import au.com.pelriro.ui.controller.vouchers.Add.AddVouchersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideAddVouchersPresenterFactory implements Factory<AddVouchersMvpPresenter<AddVouchersMvpView>> {
  private final ControllerModule module;
  /**
   * Queried once per request; its scoping decides whether a fresh presenter is built each time.
   */
  private final Provider<AddVouchersPresenter<AddVouchersMvpView>> presenterProvider;

  public ControllerModule_ProvideAddVouchersPresenterFactory(ControllerModule module, Provider<AddVouchersPresenter<AddVouchersMvpView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public AddVouchersMvpPresenter<AddVouchersMvpView> provideAddVouchersPresenter() {
    return Preconditions.checkNotNull(module.provideAddVouchersPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AddVouchersMvpPresenter<AddVouchersMvpView> get() {
    return provideAddVouchersPresenter();
  }

  /**
   * Lets callers obtain the factory typed as Factory without naming this class.
   */
  public static Factory<AddVouchersMvpPresenter<AddVouchersMvpView>> create(ControllerModule module, Provider<AddVouchersPresenter<AddVouchersMvpView>> presenterProvider) {
    return new ControllerModule_ProvideAddVouchersPresenterFactory(module, presenterProvider);
  }
}
