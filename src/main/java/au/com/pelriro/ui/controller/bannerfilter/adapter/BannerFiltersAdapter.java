/*
 * Adapter behind the banner filter list: it holds the categories that setBannerFilters last gave
 * it, binds each one's name into a row, and reports taps to the listener passed at construction.
 */
package au.com.pelriro.ui.controller.bannerfilter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.category.GetCategoryTreeResponse;
import au.com.pelriro.ui.controller.bannerfilter.BannerFilterClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A row a category; a tap tells the listener the row's position and its category.
 */
public class BannerFiltersAdapter extends RecyclerView.Adapter<BannerFiltersAdapter.BannerFilterViewHolder> {

    private final BannerFilterClickListener mListener;
    private List<GetCategoryTreeResponse> mBannerFilters = new ArrayList<>();

    public BannerFiltersAdapter(BannerFilterClickListener listener) {
        mListener = listener;
    }

    public void setBannerFilters(List<GetCategoryTreeResponse> bannerFilters) {
        // The caller's list is stored as it is, not copied, and notifyDataSetChanged redraws every
        // row.
        mBannerFilters = bannerFilters;
        notifyDataSetChanged();
    }

    @Override
    public BannerFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerFilterViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewholder_category, parent, false));
    }

    @Override
    public void onBindViewHolder(BannerFilterViewHolder holder, int position) {
        GetCategoryTreeResponse bannerFilter = mBannerFilters.get(position);
        holder.name.setText(bannerFilter.getName());
        // getAdapterPosition is read at tap time rather than the bound position, so it follows
        // moves made since binding; while the list is being updated it can be
        // RecyclerView.NO_POSITION (-1).
        holder.itemView.setOnClickListener(v -> mListener.onCategoryClick(holder.getAdapterPosition(), bannerFilter));
    }

    @Override
    public int getItemCount() {
        return mBannerFilters.size();
    }

    static class BannerFilterViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        BannerFilterViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.category_name);
        }
    }
}
