/*
 * Shows one row per country and marks the row whose code matches the selected code. setCountries
 * replaces the list and the selected code together and redraws every row. A tap reports that row's
 * country to the listener. Until setCountries is called the list is empty.
 */
package au.com.pelriro.ui.controller.country;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.country.Country;

import java.util.ArrayList;
import java.util.List;

/**
 * The countries the shop serves, one row each, the chosen one marked.
 */
public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> {

    /**
     * Told of the country whose row was tapped.
     */
    public interface CountryClickListener {
        void onCountryClick(Country country);
    }

    private final CountryClickListener mListener;
    /**
     * Starts empty so getItemCount works before any countries arrive.
     */
    private List<Country> mCountries = new ArrayList<>();
    /**
     * May be null; equals then never matches, so no row is marked.
     */
    private String mSelectedCode;

    public CountryAdapter(CountryClickListener listener) {
        mListener = listener;
    }

    public void setCountries(List<Country> countries, String selectedCode) {
        mCountries = countries;
        mSelectedCode = selectedCode;
        // Every row is rebound because both the rows and the marked one may have changed.
        notifyDataSetChanged();
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CountryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewholder_account_row, parent, false));
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        final Country country = mCountries.get(position);
        holder.mName.setText(country.getCountryName());
        // INVISIBLE rather than GONE keeps the mark's space, so rows lay out the same whether
        // marked or not. With "AU" selected, only the row whose code equals "AU" shows the mark.
        holder.mMark.setVisibility(country.getCountryCode().equals(mSelectedCode) ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> mListener.onCountryClick(country));
    }

    @Override
    public int getItemCount() {
        return mCountries.size();
    }

    static class CountryViewHolder extends RecyclerView.ViewHolder {
        final TextView mName;
        final View mMark;

        CountryViewHolder(View view) {
            super(view);
            mName = view.findViewById(R.id.row_viewholder_text);
            mMark = view.findViewById(R.id.row_viewholder_image_right);
        }
    }
}
