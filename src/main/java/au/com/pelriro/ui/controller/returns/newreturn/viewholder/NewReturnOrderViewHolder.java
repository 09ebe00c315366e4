/*
 * Holds one row's views for a line that can be returned. ButterKnife binds the annotated fields
 * first, and then the less and more buttons are looked up inside the quantity layout, so the bind
 * must run first or productQuantityLayout would still be null.
 */
package au.com.pelriro.ui.controller.returns.newreturn.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.ui.custom.ProductQuantityLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * One line of the order being returned: ticked to return it, with the pieces to send back chosen
 * by the quantity layout's less and more buttons.
 */
public class NewReturnOrderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.new_return_request_item_name)
    public TextView newReturnItemNameTextView;
    @BindView(R.id.new_returns_order_item_count_value)
    public TextView newReturnItemQuantityText;
    @BindView(R.id.new_return_item_price)
    public TextView newReturnItemPriceTextView;
    @BindView(R.id.new_returns_order_subtotal)
    public TextView newReturnItemSubTotalTextView;
    @BindView(R.id.new_return_detail_item_image)
    public ImageView newReturnItemImageView;
    @BindView(R.id.new_return_item_detail_checkbox)
    public CheckBox newReturnItemCheckBox;
    @BindView(R.id.new_return_order_quantity)
    public ProductQuantityLayout productQuantityLayout;

    public final View lessButton;
    public final View moreButton;

    public NewReturnOrderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The search covers only the quantity layout, not the whole row, so both ids must be among
        // that layout's children or the final fields stay null.
        lessButton = productQuantityLayout.findViewById(R.id.new_return_order_quantity_less);
        moreButton = productQuantityLayout.findViewById(R.id.new_return_order_quantity_more);
    }
}
