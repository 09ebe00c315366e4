/*
 * Keeps the basket's vouchers in list order, plus a set of selected voucher ids. setVouchers
 * replaces both and selects every voucher, a tap toggles one id, and getSelectedCodes reads the
 * selection back in list order. Drawing each row is handed to the view's showVoucherItem, with the
 * colour for the row's state.
 */
package au.com.pelriro.ui.controller.vouchers.Add.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.vouchers.Voucher;
import au.com.pelriro.ui.controller.vouchers.Add.AddVouchersMvpView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The vouchers on the basket; a tap selects or unselects one, and the view draws each row.
 */
public class AppliedVouchersAdapter extends RecyclerView.Adapter<AppliedVouchersAdapter.VoucherViewHolder> {
    private final List<Voucher> mVouchers = new ArrayList<>();
    /**
     * Keyed by voucher id, so two vouchers sharing an id are selected and unselected together.
     */
    private final Set<String> mSelectedCodes = new HashSet<>();
    private final AddVouchersMvpView mView;
    private final int mSelectedColor;
    private final int mColor;

    public AppliedVouchersAdapter(AddVouchersMvpView view, int selectedColor, int color) {
        this.mView = view;
        this.mSelectedColor = selectedColor;
        this.mColor = color;
    }

    @Override
    public VoucherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VoucherViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_checkout_option, parent, false));
    }

    @Override
    public void onBindViewHolder(VoucherViewHolder holder, int position) {
        String code = mVouchers.get(position).getId();
        mView.showVoucherItem(code, mVouchers.get(position).getDescription(), (LinearLayout) holder.itemView,
                mSelectedCodes.contains(code) ? mSelectedColor : mColor);
        holder.itemView.setOnClickListener(v -> {
            // remove returns false when the id was not selected, so one call both tests and
            // unselects; in that case the id is added instead.
            if (!mSelectedCodes.remove(code)) {
                mSelectedCodes.add(code);
            }
            // Read at tap time, so the redraw reaches the row's current position.
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return mVouchers.size();
    }

    /**
     * The vouchers now on the basket, all selected.
     */
    public void setVouchers(List<Voucher> vouchers) {
        mVouchers.clear();
        mSelectedCodes.clear();
        for (Voucher voucher : vouchers) {
            mVouchers.add(voucher);
            mSelectedCodes.add(voucher.getId());
        }
        notifyDataSetChanged();
    }

    public List<String> getSelectedCodes() {
        // Walks mVouchers rather than the set, so the order follows the list; an id shared by two
        // vouchers is listed once for each.
        List<String> codes = new ArrayList<>();
        for (Voucher voucher : mVouchers) {
            if (mSelectedCodes.contains(voucher.getId())) {
                codes.add(voucher.getId());
            }
        }
        return codes;
    }

    static class VoucherViewHolder extends RecyclerView.ViewHolder {
        VoucherViewHolder(View view) {
            super(view);
        }
    }
}
