/*
 * Callbacks the voucher presenter uses to pass results back to the screen. There is one for each
 * server response type, plus an error hook that the presenter calls when applying vouchers fails.
 */
package au.com.pelriro.ui.controller.vouchers.Add;

import android.widget.LinearLayout;

import au.com.pelriro.data.network.model.vouchers.AddAndApplyVoucherByKeyResponse;
import au.com.pelriro.data.network.model.vouchers.ApplyVouchersResponse;
import au.com.pelriro.data.network.model.vouchers.ClearVouchersResponse;
import au.com.pelriro.ui.base.MvpView;

public interface AddVouchersMvpView extends MvpView {

    void showClearVouchersResponse(ClearVouchersResponse response);
    void showAddAndApplyVoucherResponse(AddAndApplyVoucherByKeyResponse response);
    void showApplyVouchersResponse(ApplyVouchersResponse response);

    void showApplyError();

    /**
     * Takes a voucher's code, its amount and a layout and color; how these are shown is left to
     * the implementing view.
     */
    void showVoucherItem(String code, String amountToReduce, LinearLayout applyTextView, int testColor);
}
