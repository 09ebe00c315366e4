/*
 * Shows vouchers in a RecyclerView, one row for each list element, using the checkout option row
 * layout. Each holder looks up its title and detail text views once, and each bind fills them from
 * the voucher at that position.
 */
package au.com.pelriro.ui.controller.vouchers.View.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.vouchers.GetUserVoucherResponse;
import au.com.pelriro.utils.CurrencyUtil;

import java.util.List;

/**
 * The customer's vouchers: each one's code, description and amount.
 */
public class UserVouchersAdapter extends RecyclerView.Adapter<UserVouchersAdapter.VoucherViewHolder> {
    /**
     * The constructor keeps the caller's list itself rather than a copy, and getItemCount reads
     * its size on each call.
     */
    private final List<GetUserVoucherResponse.Voucher> mVouchers;

    public UserVouchersAdapter(List<GetUserVoucherResponse.Voucher> vouchers) {
        this.mVouchers = vouchers;
    }

    @Override
    public VoucherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VoucherViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_checkout_option, parent, false));
    }

    @Override
    public void onBindViewHolder(VoucherViewHolder holder, int position) {
        GetUserVoucherResponse.Voucher voucher = mVouchers.get(position);
        // The title joins the code and the description with a spaced dash, so code SAVE10 and
        // description Ten off give "SAVE10 - Ten off".
        holder.titleTextView.setText(voucher.getCode() + " - " + voucher.getDescription());
        // The amount is turned into text with String.valueOf before CurrencyUtil formats it for
        // the detail line.
        holder.detailTextView.setText(CurrencyUtil.format(String.valueOf(voucher.getAmount())));
    }

    @Override
    public int getItemCount() {
        return mVouchers.size();
    }

    static class VoucherViewHolder extends RecyclerView.ViewHolder {
        final TextView titleTextView;
        final TextView detailTextView;

        VoucherViewHolder(View view) {
            super(view);
            // Both views come from the inflated row, so the row layout must define these two ids.
            titleTextView = view.findViewById(R.id.checkout_option_title);
            detailTextView = view.findViewById(R.id.checkout_option_detail);
        }
    }
}
