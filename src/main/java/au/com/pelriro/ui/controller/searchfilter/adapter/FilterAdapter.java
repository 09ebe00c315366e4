/*
 * Shows a list of (id, label) pairs as checkable rows. setRows swaps in the list and redraws
 * everything. Each bound row takes its tick from the shared chosen set and reports its id to the
 * listener on a tap. The chosen set is read but never changed here, so a caller that edits it
 * needs a redraw, for example through setRows, before the ticks follow.
 */
package au.com.pelriro.ui.controller.searchfilter.adapter;

import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import au.com.pelriro.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Rows of choices (id, label), those whose id is in the chosen set ticked; a tap tells the
 * listener the row's id.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    public interface OnFilterClickListener {
        void onFilterClick(String id);
    }

    /**
     * Held as given and read at each bind, so edits made by its owner show only on rows bound
     * after them.
     */
    private final Set<String> mChosen;
    private final OnFilterClickListener mListener;
    private List<Pair<String, String>> mRows = new ArrayList<>();

    public FilterAdapter(Set<String> chosen, OnFilterClickListener listener) {
        mChosen = chosen;
        mListener = listener;
    }

    public void setRows(List<Pair<String, String>> rows) {
        // Keeps the caller's list itself rather than a copy of its items, so later edits to that
        // list also need a notify before they show.
        mRows = rows;
        notifyDataSetChanged();
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewholder_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        Pair<String, String> row = mRows.get(position);
        holder.label.setText(row.second);
        holder.label.setChecked(mChosen.contains(row.first));
        // The id is captured at bind time, so a recycled holder always reports the row it last
        // showed.
        holder.itemView.setOnClickListener(v -> mListener.onFilterClick(row.first));
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView label;

        FilterViewHolder(View itemView) {
            super(itemView);
            label = (CheckedTextView) itemView;
        }
    }
}
