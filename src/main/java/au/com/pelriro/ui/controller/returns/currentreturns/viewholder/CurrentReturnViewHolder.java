/*
 * Keeps one return row's views so binding code can set their text without searching the layout
 * again. Every lookup happens once in the constructor, and callers write straight to the public
 * fields.
 */
package au.com.pelriro.ui.controller.returns.currentreturns.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import au.com.pelriro.R;

/**
 * One return request's row: its number, product, date, approval, status and RAN.
 */
public class CurrentReturnViewHolder extends RecyclerView.ViewHolder {

    public View currentReturnProductItem;
    public TextView currentReturnsRequestNumberValueTextView;
    public TextView currentReturnsRequestProductNameValueTextView;
    public TextView currentReturnsRequestDateValueTextView;
    public TextView currentReturnsRequestIsApprovedValueTextView;
    public TextView currentReturnsRequestStatusValueTextView;
    public TextView currentReturnsRequestRANValueTextView;

    /**
     * Every id must exist in the inflated row layout; a missing one leaves its field null and
     * fails only when that field is first used.
     */
    public CurrentReturnViewHolder(View itemView) {
        super(itemView);
        // The whole row's container, held as a plain View rather than a text view.
        currentReturnProductItem = itemView.findViewById(R.id.viewholder_current_return_row_container);
        currentReturnsRequestNumberValueTextView = itemView.findViewById(R.id.viewholder_current_return_number_value);
        currentReturnsRequestProductNameValueTextView = itemView.findViewById(R.id.viewholder_current_return_product_name_value);
        currentReturnsRequestDateValueTextView = itemView.findViewById(R.id.viewholder_current_return_date_value);
        currentReturnsRequestIsApprovedValueTextView = itemView.findViewById(R.id.viewholder_current_return_is_approved_value);
        currentReturnsRequestStatusValueTextView = itemView.findViewById(R.id.viewholder_current_return_status_value);
        currentReturnsRequestRANValueTextView = itemView.findViewById(R.id.viewholder_current_return_ran_value);
    }
}
