/*
 * Binds a two-level account menu to an expandable RecyclerView: each AccountItem is a group row
 * and its sub-items are child rows, both inflated from one row layout. Expansion state lives in
 * the RecyclerViewExpandableItemManager, which the group click handler both reads and drives; the
 * adapter only holds its own copy of the items. Taps on entries that lead somewhere go to the
 * AccountItemClickListener with the chosen item.
 */
package au.com.pelriro.ui.controller.account.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import au.com.pelriro.R;
import au.com.pelriro.ui.controller.account.model.AccountItem;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The account menu: a tap on a heading opens or closes its entries, a tap on an entry (or on a
 * heading without entries) goes to the listener.
 */
public class AccountAdapter extends AbstractExpandableItemAdapter<AccountItemViewHolder, AccountSubItemViewHolder> {

    /**
     * Told of the entry the customer chose.
     */
    public interface AccountItemClickListener {
        void onAccountItemClick(AccountItem item);
    }

    private final RecyclerViewExpandableItemManager mItemManager;
    private final AccountItemClickListener mListener;
    /**
     * Replaced as a whole by setItems; the group and child positions the library passes in index
     * straight into it.
     */
    private List<AccountItem> mItems = new ArrayList<>();

    public AccountAdapter(RecyclerViewExpandableItemManager itemManager, AccountItemClickListener listener) {
        mItemManager = itemManager;
        mListener = listener;
        setHasStableIds(true);
    }

    public void setItems(List<AccountItem> items) {
        // A copy, so later changes to the caller's list cannot shift positions between this call
        // and the redraw.
        mItems = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mItems.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return mItems.get(groupPosition).getSubItems().size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so they stay the same only while the list order does; child ids
        // are the child position alone, e.g. the first child of every group has id 0.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public AccountItemViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return new AccountItemViewHolder(inflate(parent));
    }

    @Override
    public AccountSubItemViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new AccountSubItemViewHolder(inflate(parent));
    }

    @Override
    public void onBindGroupViewHolder(AccountItemViewHolder holder, final int groupPosition, int viewType) {
        final AccountItem item = mItems.get(groupPosition);
        holder.mAccountItemName.setText(item.getTitle());
        // The arrow is turned 90 degrees while the group is open and left at 0 while closed.
        holder.mAccountArrowRight.setRotation(mItemManager.isGroupExpanded(groupPosition) ? 90 : 0);
        // groupPosition is captured when the row is bound, so the handler acts on the position the
        // row had at its last bind.
        holder.itemView.setOnClickListener(v -> {
            // A heading without entries behaves as an entry itself; any other heading toggles open
            // or closed.
            if (item.getSubItems().isEmpty()) {
                mListener.onAccountItemClick(item);
            } else if (mItemManager.isGroupExpanded(groupPosition)) {
                mItemManager.collapseGroup(groupPosition);
            } else {
                mItemManager.expandGroup(groupPosition);
            }
        });
    }

    @Override
    public void onBindChildViewHolder(AccountSubItemViewHolder holder, int groupPosition, int childPosition, int viewType) {
        final AccountItem item = mItems.get(groupPosition).getSubItems().get(childPosition);
        holder.mAccountSubItemName.setText(item.getTitle());
        // A child tap reports the sub-item itself, not its heading.
        holder.itemView.setOnClickListener(v -> mListener.onAccountItemClick(item));
    }

    /**
     * Headings open and close through their click listener only.
     */
    @Override
    public boolean onCheckCanExpandOrCollapseGroup(AccountItemViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        return false;
    }

    /**
     * Both view-holder types are built on this single row layout.
     */
    private static View inflate(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_account_row, parent, false);
    }
}
