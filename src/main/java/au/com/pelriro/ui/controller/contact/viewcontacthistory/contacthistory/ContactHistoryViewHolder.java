/*
 * Holds the two views of one contact-history row. ButterKnife looks them up by id when the holder
 * is built, so the adapter can set alignment, selection and text on each bind.
 */
package au.com.pelriro.ui.controller.contact.viewcontacthistory.contacthistory;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ContactHistoryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.contact_history_message_text_view)
    TextView contactHistoryMessageTextView;

    @BindView(R.id.contact_history_item_container)
    ViewGroup contactHistoryItemContainer;


    public ContactHistoryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
