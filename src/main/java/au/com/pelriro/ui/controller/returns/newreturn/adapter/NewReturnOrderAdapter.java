/*
 * Binds an order's lines to rows and keeps per-line state in three arrays that run parallel to the
 * item list: pieces chosen, ticked, and quantity editable. The arrays are sized once in the
 * constructor, so the item list must keep its size afterwards. Ticking a row reports to the
 * presenter. setQuantityEditable and the less and more buttons change an array entry and rebind
 * only that row, which recomputes its buttons and subtotal.
 */
package au.com.pelriro.ui.controller.returns.newreturn.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.returns.newreturn.NewReturnOrderDetailResponse;
import au.com.pelriro.ui.controller.returns.newreturn.NewReturnMvpPresenter;
import au.com.pelriro.ui.controller.returns.newreturn.viewholder.NewReturnOrderViewHolder;
import au.com.pelriro.utils.CurrencyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The returnable lines of an order. A line's pieces to return start at all that are left and can
 * be set from one up to that while the line is ticked.
 */
public class NewReturnOrderAdapter extends RecyclerView.Adapter<NewReturnOrderViewHolder> {

    private final List<NewReturnOrderDetailResponse.Item> mItems;
    private final NewReturnMvpPresenter mPresenter;
    private final int[] mQuantities;
    private final boolean[] mSelected;
    private final boolean[] mEditable;

    public NewReturnOrderAdapter(List<NewReturnOrderDetailResponse.Item> items, NewReturnMvpPresenter presenter) {
        mItems = items;
        mPresenter = presenter;
        mQuantities = new int[items.size()];
        mSelected = new boolean[items.size()];
        mEditable = new boolean[items.size()];
        // Each line starts at its full quantity, so a line of 4 starts at 4.
        for (int i = 0; i < mQuantities.length; i++) {
            mQuantities[i] = items.get(i).getQuantity();
        }
    }

    @Override
    public NewReturnOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewReturnOrderViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewholder_new_return_order, parent, false));
    }

    @Override
    public void onBindViewHolder(NewReturnOrderViewHolder holder, int position) {
        NewReturnOrderDetailResponse.Item item = mItems.get(position);
        int quantity = mQuantities[position];
        holder.newReturnItemNameTextView.setText(item.getName());
        holder.newReturnItemPriceTextView.setText(CurrencyUtil.format(String.valueOf(item.getPrice())));
        holder.newReturnItemQuantityText.setText(String.valueOf(quantity));
        // The subtotal uses the chosen pieces, not the line's full count: a price of 25 with 3
        // chosen shows the formatted 75.
        holder.newReturnItemSubTotalTextView.setText(CurrencyUtil.format(String.valueOf(item.getPrice() * quantity)));
        // Clearing the listener first stops setChecked on a recycled holder from firing the
        // previous row's listener and reporting a false tick.
        holder.newReturnItemCheckBox.setOnCheckedChangeListener(null);
        holder.newReturnItemCheckBox.setChecked(mSelected[position]);
        holder.newReturnItemCheckBox.setOnCheckedChangeListener((checkBox, checked) -> {
            mSelected[position] = checked;
            // The line's position is its id here: two lines may be sizes of one product.
            mPresenter.displayReturnItem(item.getName(), position, (int) item.getPrice(), checked);
        });
        // Less is enabled only above 1 and more only below the line's quantity, so these buttons
        // keep the value within 1 to the line's quantity.
        holder.lessButton.setEnabled(mEditable[position] && quantity > 1);
        holder.moreButton.setEnabled(mEditable[position] && quantity < item.getQuantity());
        // The lambdas read mQuantities when clicked, not the quantity captured at bind time, so
        // two quick taps step twice.
        holder.lessButton.setOnClickListener(v -> setQuantity(position, mQuantities[position] - 1));
        holder.moreButton.setOnClickListener(v -> setQuantity(position, mQuantities[position] + 1));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void setQuantityEditable(int position, boolean editable) {
        mEditable[position] = editable;
        notifyItemChanged(position);
    }

    /**
     * The result follows list order, not the order in which lines were ticked.
     */
    public List<NewReturnOrderDetailResponse.Item> getSelectedItems() {
        List<NewReturnOrderDetailResponse.Item> selected = new ArrayList<>();
        for (int i = 0; i < mItems.size(); i++) {
            if (mSelected[i]) {
                selected.add(mItems.get(i));
            }
        }
        return selected;
    }

    public int getQuantity(NewReturnOrderDetailResponse.Item item) {
        // Found through indexOf and the item's equals; an item not in the list gives -1, which
        // throws here.
        return mQuantities[mItems.indexOf(item)];
    }

    private void setQuantity(int position, int quantity) {
        mQuantities[position] = quantity;
        notifyItemChanged(position);
    }
}
