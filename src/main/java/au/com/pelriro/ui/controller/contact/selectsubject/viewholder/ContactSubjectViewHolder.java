/*
 * Holds the views of one subject row. The constructor has ButterKnife fill the two annotated
 * fields from the row view, and the adapter then uses them to set the title and the click
 * listener.
 */
package au.com.pelriro.ui.controller.contact.selectsubject.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ContactSubjectViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.my_contact_select_subject_recycler_row_layout)
    public RelativeLayout contactSubjectRowLayout;
    @BindView(R.id.contact_subject_row_item_name)
    public TextView contactSubjectTitleRowTextView;

    public ContactSubjectViewHolder(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
