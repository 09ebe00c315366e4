/*
 * Turns the category list and the banner answers into one flat row list of section names (String)
 * and banners, which update rebuilds in full after every change. setCategories fixes the section
 * order and empties all banners, and each setBanners call fills one category. A row's Java type
 * decides its view type, its layout and how it binds. getCategoryName walks back from a banner's
 * row to the nearest name above it.
 */
package au.com.pelriro.ui.controller.shops.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.banner.GetBannerResponse;
import au.com.pelriro.data.network.model.category.GetCategoryTreeResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The shop's banners in sections: each top category's name, then the banners of its sales.
 */
public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.RowViewHolder> {

    public interface BannerClickListener {
        void onBannerClick(int position, GetBannerResponse.Banner banner);
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_BANNER = 1;

    private final BannerClickListener mListener;
    /**
     * Insertion-ordered, so sections follow the category list; a repeated id keeps its first place
     * but takes the later name.
     */
    private final Map<String, String> mCategoryNames = new LinkedHashMap<>();
    private final Map<String, List<GetBannerResponse.Banner>> mBanners = new LinkedHashMap<>();
    private final List<Object> mRows = new ArrayList<>();

    public BannerAdapter(BannerClickListener listener) {
        mListener = listener;
    }

    public void setCategories(List<GetCategoryTreeResponse> categories) {
        mCategoryNames.clear();
        mBanners.clear();
        for (GetCategoryTreeResponse category : categories) {
            mCategoryNames.put(category.getId(), category.getName());
        }
        update();
    }

    public void setBanners(String categoryId, List<GetBannerResponse.Banner> banners) {
        // An id missing from mCategoryNames is stored but never shown, because update walks only
        // the known categories.
        mBanners.put(categoryId, banners);
        update();
    }

    /**
     * The rows: a section for each category whose banners have come, in the categories' order.
     */
    private void update() {
        mRows.clear();
        for (Map.Entry<String, String> category : mCategoryNames.entrySet()) {
            List<GetBannerResponse.Banner> banners = mBanners.get(category.getKey());
            // A category with no banners, or none yet, gets no header either, so no section is
            // ever shown empty.
            if (banners != null && !banners.isEmpty()) {
                mRows.add(category.getValue());
                mRows.addAll(banners);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The name of the category whose section holds this banner.
     */
    public String getCategoryName(GetBannerResponse.Banner banner) {
        int row = mRows.indexOf(banner);
        // Steps upward to the header; every banner row has one above it, because update adds the
        // name before its banners. indexOf finds the first equal banner, so a banner listed under
        // two categories reports the first category's name.
        while (!(mRows.get(row) instanceof String)) {
            row--;
        }
        return (String) mRows.get(row);
    }

    @Override
    public int getItemViewType(int position) {
        return mRows.get(position) instanceof String ? TYPE_HEADER : TYPE_BANNER;
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                viewType == TYPE_HEADER ? R.layout.viewholder_banner_header : R.layout.viewholder_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        Object row = mRows.get(position);
        if (row instanceof String) {
            holder.title.setText((String) row);
            return;
        }
        GetBannerResponse.Banner banner = (GetBannerResponse.Banner) row;
        holder.title.setText(banner.getTitle());
        // The position is read at tap time, so it is the row's index in the whole list, headers
        // included.
        holder.itemView.setOnClickListener(v -> mListener.onBannerClick(holder.getAdapterPosition(), banner));
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    static class RowViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        RowViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.banner_title);
        }
    }
}
