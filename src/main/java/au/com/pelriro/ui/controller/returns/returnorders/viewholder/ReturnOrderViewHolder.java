/*
 * Holds the row views of a return order item, looked up once by id when the holder is created so
 * that each later bind reuses them without searching the layout again.
 */
package au.com.pelriro.ui.controller.returns.returnorders.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.pelriro.R;

public class ReturnOrderViewHolder extends RecyclerView.ViewHolder {

    public TextView newReturnsOrderItemName;
    public LinearLayout newReturnsOrderProductItem;

    public ReturnOrderViewHolder(View itemView) {
        super(itemView);
        newReturnsOrderProductItem = itemView.findViewById(R.id.new_returns_order_row_container);
        newReturnsOrderItemName = itemView.findViewById(R.id.new_current_orders_item_name);
    }
}
