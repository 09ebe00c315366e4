/*
 * Shows a contact's message history in a RecyclerView, in the reverse of the order the list is
 * given. onCreateViewHolder inflates the same row layout for every holder. onBindViewHolder reads
 * the message, its date and its fromCustomer flag at the given position. It then sets the row's
 * selected state and its start or end alignment from that flag, and puts the message text in the
 * row.
 */
package au.com.pelriro.ui.controller.contact.viewcontacthistory.contacthistory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import au.com.pelriro.R;
import au.com.pelriro.utils.DateUtils;

import java.util.Collections;
import java.util.List;

public class ContactHistoryAdapter extends RecyclerView.Adapter{

    /**
     * Starts empty, but the constructor always replaces it with the caller's list, so the adapter
     * shares that list rather than holding a copy of its own.
     */
    private List<au.com.pelriro.data.network.model.contacthistory.List> mCurrentContactsHistoryList = Collections.emptyList();
    private Context mContext;


    public ContactHistoryAdapter(List<au.com.pelriro.data.network.model.contacthistory.List> currentContacts, Context context) {
        // Reverses the caller's list in place, so the caller sees it reversed too: a list of a, b,
        // c is shown as c, b, a. A null list throws here.
        Collections.reverse(currentContacts);
        this.mCurrentContactsHistoryList = currentContacts;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ContactHistoryViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row itself. The parent is still
        // passed so the row's layout params are built for it. viewType is ignored, so every row
        // uses one layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_contact_history, parent, false);
        ContactHistoryViewHolder pvh = new ContactHistoryViewHolder(view);
        return pvh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because inflateViewHolder is where onCreateViewHolder makes every holder.
        bindContactHistoryItem((ContactHistoryViewHolder)holder, position);
    }

    public void bindContactHistoryItem(final ContactHistoryViewHolder holder, int position){

        String messageDate = mCurrentContactsHistoryList.get(position).getMessageDate();
        String messageBody = mCurrentContactsHistoryList.get(position).getMessage();
        boolean fromCustomer = mCurrentContactsHistoryList.get(position).getFromCustomer();

        // the parsed date is not used
        DateUtils.parseDate(messageDate.toString());
        // Set on every bind, to true or false, so a recycled holder does not keep the previous
        // message's selected state.
        holder.itemView.setSelected(fromCustomer);

        holder.contactHistoryMessageTextView.setSelected(fromCustomer);

        // Both sides are set, so a recycled row does not keep the other side's alignment.
        int gravity = fromCustomer ? Gravity.START : Gravity.END;
        ((FrameLayout.LayoutParams) holder.contactHistoryItemContainer.getLayoutParams()).gravity = gravity;
        ((LinearLayout.LayoutParams) holder.contactHistoryMessageTextView.getLayoutParams()).gravity = gravity;

        holder.contactHistoryMessageTextView.setText(messageBody);

    }

    @Override
    public int getItemCount() {
        return mCurrentContactsHistoryList.size();
    }
}
