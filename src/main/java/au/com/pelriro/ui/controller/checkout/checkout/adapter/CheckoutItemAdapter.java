/*
 * Shows each basket line's name, size, formatted price and quantity chooser as a row. The host
 * replaces the whole list through setItems, which redraws every row. Binding wires each row's
 * quantity chooser to the presenter, passing the line's SKU and id along with the chooser itself,
 * so quantity changes travel to the presenter instead of being kept in this list.
 */
package au.com.pelriro.ui.controller.checkout.checkout.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.Item;
import au.com.pelriro.ui.controller.checkout.checkout.CheckoutMvpPresenter;
import au.com.pelriro.ui.custom.ProductQuantityLayout;
import au.com.pelriro.utils.CurrencyUtil;

import java.util.Collections;
import java.util.List;

/**
 * The basket's lines; a line's quantity chooser hands its new quantity to the presenter.
 */
public class CheckoutItemAdapter extends RecyclerView.Adapter<CheckoutItemAdapter.ItemViewHolder> {
    /**
     * Starts as an immutable empty list, so getItemCount is 0 and nothing binds before setItems;
     * setItems keeps the caller's list object itself, not a copy.
     */
    private List<Item> mItems = Collections.emptyList();
    private final CheckoutMvpPresenter mPresenter;

    public CheckoutItemAdapter(CheckoutMvpPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_checkout_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Item item = mItems.get(position);
        holder.nameTextView.setText(item.getName());
        holder.sizeTextView.setText(item.getSize());
        holder.priceTextView.setText(CurrencyUtil.format(String.valueOf(item.getPrice())));
        // Cleared first so that, should setQuantity notify a listener, a recycled row's old
        // listener (still bound to an earlier line) is not reached; the new listener is set only
        // after the quantity.
        holder.quantityLayout.setOnQuantityChangeListener(null);
        holder.quantityLayout.setQuantity(item.getQuantity());
        // The lambda captures this position's item, so the SKU and id sent are those of the line
        // bound here; the chooser's quantity argument is not forwarded, the layout itself is
        // passed instead.
        holder.quantityLayout.setOnQuantityChangeListener((layout, quantity) -> mPresenter.applyQuantity(item.getSku(), item.getId(), layout));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Every visible row rebinds after notifyDataSetChanged; a null list would fail at the next
     * getItemCount.
     */
    public void setItems(List<Item> items) {
        this.mItems = items;
        notifyDataSetChanged();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView nameTextView;
        final TextView sizeTextView;
        final TextView priceTextView;
        final ProductQuantityLayout quantityLayout;

        ItemViewHolder(View view) {
            super(view);
            nameTextView = view.findViewById(R.id.checkout_item_name);
            sizeTextView = view.findViewById(R.id.checkout_item_size);
            priceTextView = view.findViewById(R.id.checkout_item_price);
            quantityLayout = view.findViewById(R.id.checkout_item_quantity);
        }
    }
}
