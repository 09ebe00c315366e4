/*
 * The voucher actions a view can request, each for one account id: clear all vouchers, add and
 * apply one code, or apply a list of codes.
 */
package au.com.pelriro.ui.controller.vouchers.Add;

import au.com.pelriro.ui.base.MvpPresenter;

import java.util.List;

public interface AddVouchersMvpPresenter<V extends AddVouchersMvpView> extends MvpPresenter<V> {

    void clearVouchers(int accountId);

    void addAndApplyVoucherByKey(int accountId, String voucherCode);

    void applyVouchers(int accountId, List<String> voucherCodes);

}
