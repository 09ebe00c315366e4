/*
 * Adapts the payments list to rows. Each bound row shows the order code, the formatted date, the
 * amount and the status, and gets a click listener that passes the order code to the listener as
 * both number and id. The list must not be null, because getItemCount reads its size directly;
 * OrdersController passes an empty list instead of null.
 */
package au.com.pelriro.ui.controller.orders.orders.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.orders.GetPaymentsList;
import au.com.pelriro.ui.controller.orders.orders.OrderItemClickListener;
import au.com.pelriro.utils.CurrencyUtil;
import au.com.pelriro.utils.DateUtils;

import java.util.List;

/**
 * One row per paid order: its code, date, amount and status. A tap hands the order's code to the
 * listener.
 */
public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.OrderViewHolder> {

    private final List<GetPaymentsList.ResponseValue.PaymentItem> mPayments;
    private final OrderItemClickListener mListener;

    public OrdersAdapter(List<GetPaymentsList.ResponseValue.PaymentItem> payments, OrderItemClickListener listener) {
        mPayments = payments;
        mListener = listener;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_order, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        GetPaymentsList.ResponseValue.PaymentItem payment = mPayments.get(position);
        holder.orderCode.setText(payment.getOrderCode());
        holder.orderDate.setText(DateUtils.formatDate(payment.getDate()));
        // The amount goes through String.valueOf before formatting, so 25.0 reaches CurrencyUtil
        // as "25.0".
        holder.orderAmount.setText(CurrencyUtil.format(String.valueOf(payment.getAmount())));
        holder.orderStatus.setText(payment.getStatus());
        // The listener is set at bind time and captures this row's payment, so a recycled holder
        // is rebound to the payment it shows next.
        holder.itemView.setOnClickListener(v -> mListener.onOrderItemClick(payment.getOrderCode(), payment.getOrderCode()));
    }

    @Override
    public int getItemCount() {
        // No null check here: callers must supply a list.
        return mPayments.size();
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        final TextView orderCode;
        final TextView orderDate;
        final TextView orderAmount;
        final TextView orderStatus;

        OrderViewHolder(View itemView) {
            super(itemView);
            orderCode = itemView.findViewById(R.id.viewholder_order_code);
            orderDate = itemView.findViewById(R.id.viewholder_order_date);
            orderAmount = itemView.findViewById(R.id.viewholder_order_amount);
            orderStatus = itemView.findViewById(R.id.viewholder_order_status);
        }
    }
}
