/*
 * Shows a list of subject strings in a RecyclerView, one inflated row per string, and passes the
 * tapped string to the presenter's selectSubject. setContactSubjectList can swap the list later
 * and asks the RecyclerView to rebind every row.
 */
package au.com.pelriro.ui.controller.contact.selectsubject.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import au.com.pelriro.R;
import au.com.pelriro.ui.controller.contact.selectsubject.ContactSelectSubjectMvpPresenter;
import au.com.pelriro.ui.controller.contact.selectsubject.ContactSelectSubjectMvpView;
import au.com.pelriro.ui.controller.contact.selectsubject.viewholder.ContactSubjectViewHolder;

import java.util.Collections;
import java.util.List;

public class ContactSubjectAdapter extends RecyclerView.Adapter<ContactSubjectViewHolder> {
    /**
     * Starts as an empty list. A null list later set by the constructor or the setter is handled
     * by getItemCount, which then reports zero rows.
     */
    private List<String> mCurrentContactSubjectList = Collections.emptyList();
    private ContactSelectSubjectMvpPresenter<ContactSelectSubjectMvpView> mPresenter;
    public ContactSubjectAdapter(List<String> contactSubjectList,
                                 ContactSelectSubjectMvpPresenter presenter) {
        mCurrentContactSubjectList = contactSubjectList;
        mPresenter = presenter;
    }
    @Override
    public ContactSubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewholder_contact_subject, parent, false);
        return new ContactSubjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContactSubjectViewHolder holder, int position) {
        // The listener keeps the position it was bound with, so with three subjects a tap on the
        // row bound at position 2 sends the third string.
        holder.contactSubjectRowLayout.setOnClickListener(v ->
            mPresenter.selectSubject(mCurrentContactSubjectList.get(position)));

        holder.contactSubjectTitleRowTextView.setText(mCurrentContactSubjectList.get(position));
    }

    @Override
    public int getItemCount() {
        return mCurrentContactSubjectList == null ? 0 : mCurrentContactSubjectList.size();
    }

    public void setContactSubjectList(List<String> categories) {
        mCurrentContactSubjectList = categories;
        // Without this call the RecyclerView keeps showing the rows bound from the previous list.
        notifyDataSetChanged();
    }
}
