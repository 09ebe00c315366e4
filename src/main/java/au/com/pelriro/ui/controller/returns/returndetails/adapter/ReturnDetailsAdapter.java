/*
 * Binds each line of a return to one row. Holders are inflated from a fixed row layout, and
 * binding fills a row from the line at that position: product name, quantity, size, price and
 * subtotal. The list is kept as given and is read on every bind and count.
 */
package au.com.pelriro.ui.controller.returns.returndetails.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.returns.returndetails.GetReturnDetailsResponseBody;
import au.com.pelriro.ui.controller.returns.returndetails.viewholder.ReturnDetailsViewHolder;
import au.com.pelriro.utils.CurrencyUtil;

import java.util.List;

/**
 * The lines of a return, one row each.
 */
public class ReturnDetailsAdapter extends RecyclerView.Adapter<ReturnDetailsViewHolder> {

    private final List<GetReturnDetailsResponseBody> mReturnedLines;

    public ReturnDetailsAdapter(List<GetReturnDetailsResponseBody> returnedLines) {
        mReturnedLines = returnedLines;
    }

    @Override
    public ReturnDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReturnDetailsViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewholder_return_details, parent, false));
    }

    @Override
    public void onBindViewHolder(ReturnDetailsViewHolder holder, int position) {
        // Each row reads its line by adapter position, so position n shows the list's nth entry.
        GetReturnDetailsResponseBody line = mReturnedLines.get(position);
        String size = line.getSize();
        holder.myReturnsDetailsProductNameValueTextView.setText(line.getProductName());
        holder.myReturnsDetailsProductItemCountValueTextView.setText(String.valueOf(line.getQuantity()));
        // The size row is hidden when the size is null or empty, so a line without a size shows no
        // blank size label.
        holder.myReturnDetailSizeContainer.setVisibility(size == null || size.isEmpty() ? View.GONE : View.VISIBLE);
        holder.myReturnsDetailsProductItemSizeValueTextView.setText(size);
        holder.myReturnsDetailsPriceValueTextView.setText(CurrencyUtil.format(String.valueOf(line.getPrice())));
        // The subtotal is the unit price times the quantity, formatted the same way as the price.
        // For example, a price of 20 and a quantity of 3 gives 60.
        holder.myReturnsDetailsSubTotalValueTextView.setText(CurrencyUtil.format(
                String.valueOf(line.getPrice() * line.getQuantity())));
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size on every call.
        return mReturnedLines.size();
    }
}
