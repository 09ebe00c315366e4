/*
 * Shows the saved addresses as a RecyclerView list, one row each with the name and, on a second
 * line, the address lines, city and postcode joined by commas. A row's tap hands the address id to
 * the presenter's applyAddress, and its delete view hands the whole item to deleteAddress.
 * removeAddress drops one row from the adapter's own list and animates only that row's removal.
 */
package au.com.pelriro.ui.controller.address.viewaddress.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.address.AddressesItem;
import au.com.pelriro.ui.controller.address.viewaddress.ViewAddressMvpPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per saved address; a tap applies it for delivery, its delete button removes it.
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {

    private final List<AddressesItem> mAddresses;
    private final ViewAddressMvpPresenter mPresenter;

    public AddressAdapter(List<AddressesItem> addresses, ViewAddressMvpPresenter presenter) {
        // The adapter keeps its own copy, so removals here never touch the caller's list, and a
        // null list shows as an empty one.
        mAddresses = addresses == null ? new ArrayList<>() : new ArrayList<>(addresses);
        mPresenter = presenter;
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_address, parent, false));
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        AddressesItem address = mAddresses.get(position);
        holder.name.setText(address.getName());
        holder.lines.setText(join(address.getAddressLines(), address.getCity(), address.getPostcode()));
        // Both listeners capture the bound item rather than the position, so a tap after an
        // earlier row was removed still refers to the right address.
        holder.itemView.setOnClickListener(v -> mPresenter.applyAddress(address.getAddressId()));
        holder.delete.setOnClickListener(v -> mPresenter.deleteAddress(address));
    }

    @Override
    public int getItemCount() {
        return mAddresses.size();
    }

    public void removeAddress(AddressesItem address) {
        // indexOf matches through AddressesItem's equals; an item not in the list gives -1 and
        // nothing changes, so removing the same address twice is harmless.
        int position = mAddresses.indexOf(address);
        if (position >= 0) {
            mAddresses.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Skips null and empty parts and puts ", " only between the kept ones, e.g. ("1 High St",
     * null, "2000") gives "1 High St, 2000" and all-empty parts give "".
     */
    private static String join(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.isEmpty()) {
                text.append(text.length() == 0 ? "" : ", ").append(part);
            }
        }
        return text.toString();
    }

    static class AddressViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView lines;
        final View delete;

        AddressViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.viewholder_address_name);
            lines = itemView.findViewById(R.id.viewholder_address_lines);
            delete = itemView.findViewById(R.id.viewholder_address_delete);
        }
    }
}
