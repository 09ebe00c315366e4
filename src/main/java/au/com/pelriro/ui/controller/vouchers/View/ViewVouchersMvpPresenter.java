/*
 * Presenter contract whose one task is loading vouchers.
 */
package au.com.pelriro.ui.controller.vouchers.View;

import au.com.pelriro.ui.base.MvpPresenter;

public interface ViewVouchersMvpPresenter<V extends ViewVouchersMvpView> extends MvpPresenter<V> {
    void loadVouchers();
}
