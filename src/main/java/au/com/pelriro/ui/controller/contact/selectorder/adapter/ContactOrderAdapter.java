/*
 * Shows a list of contact orders as tappable rows and reports the tapped order to the presenter.
 * The adapter holds the current list and the presenter, inflates one row layout per view holder,
 * and fills each holder's text view with the order's label and value. A click on a row's layout
 * passes that row's order to the presenter's showContactOrder. setContactOrders swaps in a new
 * list and redraws every row; a null list counts as zero rows.
 */
package au.com.pelriro.ui.controller.contact.selectorder.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.contactorder.ContactOrderList;
import au.com.pelriro.ui.controller.contact.selectorder.ContactSelectOrderMvpPresenter;
import au.com.pelriro.ui.controller.contact.selectorder.viewholder.ContactOrderViewHolder;

import java.util.Collections;
import java.util.List;

public class ContactOrderAdapter extends RecyclerView.Adapter<ContactOrderViewHolder> {
    /**
     * Replaced by the constructor's argument, which may be null; getItemCount treats null as
     * empty.
     */
    private List<ContactOrderList> mCurrentContactOrderList = Collections.emptyList();
    private ContactSelectOrderMvpPresenter mPresenter;

    public ContactOrderAdapter(List<ContactOrderList> currentContactOrderList, ContactSelectOrderMvpPresenter presenter) {
        this.mCurrentContactOrderList = currentContactOrderList;
        this.mPresenter = presenter;
    }

    @Override
    public ContactOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_contact_order, parent, false);
        ContactOrderViewHolder viewHolder = new ContactOrderViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ContactOrderViewHolder holder, int position) {
        // Joins the label and value with a colon and a space, so a label "Order" and a value "123"
        // display as "Order: 123".
        holder.contactOrderTitleRowTextView.setText(mCurrentContactOrderList.get(position).getTitleLabel() + ": " + mCurrentContactOrderList.get(position).getTitleValue());
        // The listener captures this bind's position and reads the order from the current list
        // when the row is tapped.
        holder.contactOrderRowLayout.setOnClickListener(v -> mPresenter.showContactOrder(mCurrentContactOrderList.get(position)));
    }

    @Override
    public int getItemCount() {
        // With a null list this returns 0, so onBindViewHolder is never called and never reads
        // from the null list.
        return (null == mCurrentContactOrderList) ? 0 : mCurrentContactOrderList.size();
    }

    /**
     * Replaces the list reference rather than copying it, then notifyDataSetChanged rebinds all
     * visible rows from the new list.
     */
    public void setContactOrders(List<ContactOrderList> currentContactOrderList) {
        this.mCurrentContactOrderList = currentContactOrderList;
        notifyDataSetChanged();
    }
}
