/*
 * Holds the views of one returned-line row. ButterKnife binds them from the row's layout so the
 * adapter can set their text and visibility directly through the public fields.
 */
package au.com.pelriro.ui.controller.returns.returndetails.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * One returned line: its product, pieces, size (hidden when it has none), price and subtotal.
 */
public class ReturnDetailsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.viewholder_return_detail_row_container)
    public LinearLayout myReturnDetailItem;
    /**
     * The adapter hides this container, with its label and value, when the line has no size.
     */
    @BindView(R.id.viewholder_returns_details_size_container)
    public ViewGroup myReturnDetailSizeContainer;
    /**
     * No binding code in the adapter reads this image view.
     */
    @BindView(R.id.viewholder_return_detail_image_view)
    public ImageView myReturnsDetailsProductImageView;
    @BindView(R.id.viewholder_return_details_item_name)
    public TextView myReturnsDetailsProductNameValueTextView;
    @BindView(R.id.viewholder_returns_details_item_count_value)
    public TextView myReturnsDetailsProductItemCountValueTextView;
    @BindView(R.id.viewholder_returns_details_size_value)
    public TextView myReturnsDetailsProductItemSizeValueTextView;
    @BindView(R.id.viewholder_returns_order_item_total_cost_value)
    public TextView myReturnsDetailsPriceValueTextView;
    @BindView(R.id.viewholder_returns_details_subtotal_value)
    public TextView myReturnsDetailsSubTotalValueTextView;

    public ReturnDetailsViewHolder(View itemView) {
        super(itemView);
        // Binding runs once per holder, when it is created, so every annotated field is filled
        // before the adapter binds any line to it.
        ButterKnife.bind(this, itemView);
    }
}
