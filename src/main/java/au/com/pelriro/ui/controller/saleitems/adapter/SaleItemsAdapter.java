/*
 * Adapts a list of sale items to cells built from one layout, each showing the name, the brand and
 * a formatted price. A tap on a cell passes the holder and its item to the listener. setItems
 * replaces the list and addItems appends to it, and both redraw every cell.
 */
package au.com.pelriro.ui.controller.saleitems.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.saleitems.GetSaleItemsResponse;
import au.com.pelriro.utils.CurrencyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The sale items' cells: name, brand and price; a featured item takes a whole row.
 */
public class SaleItemsAdapter extends RecyclerView.Adapter<SaleItemsAdapter.SaleItemViewHolder> {

    public interface SaleItemClickListener {
        void onSaleItemClick(SaleItemViewHolder holder, GetSaleItemsResponse.SaleItem item);
    }

    private final SaleItemClickListener mListener;
    private final List<GetSaleItemsResponse.SaleItem> mItems = new ArrayList<>();

    public SaleItemsAdapter(SaleItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Clears the list and then appends through addItems, so a single notifyDataSetChanged covers
     * both steps.
     */
    public void setItems(List<GetSaleItemsResponse.SaleItem> items) {
        mItems.clear();
        addItems(items);
    }

    public void addItems(List<GetSaleItemsResponse.SaleItem> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Reads the item at an adapter position. A position outside the list throws
     * IndexOutOfBoundsException.
     */
    public boolean isFeatured(int position) {
        return mItems.get(position).isFeatured();
    }

    @Override
    public SaleItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SaleItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewholder_sale_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SaleItemViewHolder holder, int position) {
        GetSaleItemsResponse.SaleItem item = mItems.get(position);
        holder.name.setText(item.getName());
        holder.brand.setText(item.getBrand());
        // The price is turned into a string before CurrencyUtil formats it, and the result is
        // placed into the R.string.price text.
        holder.price.setText(holder.itemView.getContext().getString(R.string.price,
                CurrencyUtil.format(String.valueOf(item.getPrice()))));
        // The click listener is set again on every bind, so a recycled holder reports the item it
        // currently shows.
        holder.itemView.setOnClickListener(v -> mListener.onSaleItemClick(holder, item));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public static class SaleItemViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView brand;
        final TextView price;

        /**
         * Each holder looks up its three text views once, when it is created, and not on every
         * bind.
         */
        SaleItemViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.sale_item_name);
            brand = itemView.findViewById(R.id.sale_item_brand);
            price = itemView.findViewById(R.id.sale_item_price);
        }
    }
}
