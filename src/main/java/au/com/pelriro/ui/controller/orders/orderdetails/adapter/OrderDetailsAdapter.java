/*
 * Binds an order's lines to rows: position i shows item i of the list, and every row has the
 * ITEM_ROW type. The price shown on a line is its unit price times its quantity, formatted as
 * currency.
 */
package au.com.pelriro.ui.controller.orders.orderdetails.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.orders.GetOrderPaymentDetails;
import au.com.pelriro.utils.CurrencyUtil;

import java.util.List;

/**
 * The order's lines. Each is a row of type ITEM_ROW, the type OrderDetailItemDecorator spaces
 * apart.
 */
public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.OrderLineViewHolder> {

    /**
     * The only view type, returned for every position.
     */
    static final int ITEM_ROW = 100;

    private final List<GetOrderPaymentDetails.OrderItem> mItems;

    public OrderDetailsAdapter(List<GetOrderPaymentDetails.OrderItem> items) {
        mItems = items;
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_ROW;
    }

    @Override
    public OrderLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderLineViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_order_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderLineViewHolder holder, int position) {
        GetOrderPaymentDetails.OrderItem item = mItems.get(position);
        holder.name.setText(item.getName());
        holder.size.setText(item.getSize());
        holder.quantity.setText(String.valueOf(item.getQuantity()));
        // Line total before formatting: a unit price of 4.5 with quantity 3 gives 13.5, passed on
        // as "13.5".
        holder.price.setText(CurrencyUtil.format(String.valueOf(item.getPrice() * item.getQuantity())));
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows, so onBindViewHolder is never called on it.
        return mItems == null ? 0 : mItems.size();
    }

    static class OrderLineViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView size;
        final TextView quantity;
        final TextView price;

        /**
         * Each view is looked up once per holder; recycled holders reuse these references when
         * rebound.
         */
        OrderLineViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.viewholder_order_detail_name);
            size = itemView.findViewById(R.id.viewholder_order_detail_size);
            quantity = itemView.findViewById(R.id.viewholder_order_detail_quantity);
            price = itemView.findViewById(R.id.viewholder_order_detail_price);
        }
    }
}
