/*
 * Binds each contact in a list to a row showing its subject, order code and formatted date. The
 * list and view are held as given and never changed here, so a new load needs a new adapter, which
 * is what ViewContactsController does. A row tap goes through the view's getPresenter to
 * onContactListReceived, carrying that row's contact.
 */
package au.com.pelriro.ui.controller.contact.viewcontacts.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.contactitem.GetContactsResponse;
import au.com.pelriro.ui.controller.contact.viewcontacts.ViewContactsMvpView;
import au.com.pelriro.utils.DateUtils;

import java.util.List;

/**
 * One row per contact: its subject, order and date. A tap hands the contact to the screen's
 * presenter.
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactViewHolder> {

    private final List<GetContactsResponse.ContactList> mContacts;
    private final ViewContactsMvpView mView;

    public ContactsAdapter(List<GetContactsResponse.ContactList> contacts, ViewContactsMvpView view) {
        mContacts = contacts;
        mView = view;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        GetContactsResponse.ContactList contact = mContacts.get(position);
        holder.subject.setText(contact.getSubject());
        holder.order.setText(contact.getOrderCode());
        holder.date.setText(DateUtils.formatDate(contact.getDate()));
        // The contact is captured at each binding, so a recycled row always reports the contact it
        // currently shows.
        holder.itemView.setOnClickListener(v -> mView.getPresenter().onContactListReceived(contact));
    }

    @Override
    public int getItemCount() {
        return mContacts.size();
    }

    /**
     * Looks up the three text views once per row view, so binding does no view lookups.
     */
    static class ContactViewHolder extends RecyclerView.ViewHolder {
        final TextView subject;
        final TextView order;
        final TextView date;

        ContactViewHolder(View itemView) {
            super(itemView);
            subject = itemView.findViewById(R.id.viewholder_contact_subject);
            order = itemView.findViewById(R.id.viewholder_contact_order);
            date = itemView.findViewById(R.id.viewholder_contact_date);
        }
    }
}
