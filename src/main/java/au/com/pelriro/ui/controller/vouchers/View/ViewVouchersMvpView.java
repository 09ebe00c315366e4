/*
 * View contract that receives a completed voucher load: the user's own voucher list paired with
 * the full vouchers response.
 */
package au.com.pelriro.ui.controller.vouchers.View;

import android.support.v4.util.Pair;

import au.com.pelriro.data.network.model.vouchers.GetUserVoucherResponse;
import au.com.pelriro.data.network.model.vouchers.GetVouchersResponse;
import au.com.pelriro.ui.base.MvpView;

import java.util.List;

public interface ViewVouchersMvpView extends MvpView {
    void showVouchers(Pair<List<GetUserVoucherResponse.Voucher>, GetVouchersResponse> vouchersPair);
}
