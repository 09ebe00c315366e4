/*
 * Holds the row layout and title text view of a contact order row, looked up once when the holder
 * is built so binding can reuse them.
 */
package au.com.pelriro.ui.controller.contact.selectorder.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.pelriro.R;

public class ContactOrderViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout contactOrderRowLayout;
    public TextView contactOrderTitleRowTextView;

    public ContactOrderViewHolder(View itemView) {
        super(itemView);
        // Both lookups cast without checks, so the inflated layout must contain these ids with
        // these view types.
        this.contactOrderRowLayout = (RelativeLayout) itemView.findViewById(R.id.contact_select_order_row_layout);
        this.contactOrderTitleRowTextView = (TextView) itemView.findViewById(R.id.contact_order_row_item_text);
    }
}
