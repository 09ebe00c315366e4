/*
 * Shows each delivery package's name and formatted price as a row, and setOptions replaces the
 * list and redraws. A row tap builds SetDeliveryOption.OptionParameters from that package's id and
 * gives it to the presenter, which makes the request; the adapter keeps no selection of its own.
 */
package au.com.pelriro.ui.controller.checkout.deliveryoptions.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.checkout.GetDeliveryServicePackageDetails;
import au.com.pelriro.data.network.model.checkout.SetDeliveryOption;
import au.com.pelriro.ui.controller.checkout.deliveryoptions.DeliveryOptionsMvpPresenter;
import au.com.pelriro.utils.CurrencyUtil;

import java.util.Collections;
import java.util.List;

/**
 * The delivery packages with their prices; tapping one sets it on the basket.
 */
public class DeliveryOptionsAdapter extends RecyclerView.Adapter<DeliveryOptionsAdapter.OptionViewHolder> {
    /**
     * Starts as an immutable empty list, so nothing binds before setOptions; setOptions keeps the
     * caller's list object, not a copy.
     */
    private List<GetDeliveryServicePackageDetails.ResponseValue.Value> mOptions = Collections.emptyList();
    private final DeliveryOptionsMvpPresenter mPresenter;

    public DeliveryOptionsAdapter(DeliveryOptionsMvpPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_checkout_option, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        GetDeliveryServicePackageDetails.ResponseValue.Value option = mOptions.get(position);
        holder.titleTextView.setText(option.getName());
        // getPrice is turned into its string form by String.valueOf before CurrencyUtil.format
        // sees it.
        holder.detailTextView.setText(CurrencyUtil.format(String.valueOf(option.getPrice())));
        // The listener is replaced at each bind, so a recycled row always sends the id of the
        // package it now shows; every tap sends another request.
        holder.itemView.setOnClickListener(v -> mPresenter.setDeliveryOption(new SetDeliveryOption.OptionParameters(option.getId())));
    }

    @Override
    public int getItemCount() {
        return mOptions.size();
    }

    public void setOptions(List<GetDeliveryServicePackageDetails.ResponseValue.Value> options) {
        this.mOptions = options;
        notifyDataSetChanged();
    }

    static class OptionViewHolder extends RecyclerView.ViewHolder {
        final TextView titleTextView;
        final TextView detailTextView;

        OptionViewHolder(View view) {
            super(view);
            titleTextView = view.findViewById(R.id.checkout_option_title);
            detailTextView = view.findViewById(R.id.checkout_option_detail);
        }
    }
}
