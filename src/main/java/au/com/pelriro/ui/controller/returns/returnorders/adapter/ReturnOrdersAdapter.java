/*
 * Shows return orders in a RecyclerView, one row per element. Each row displays the element's name
 * and, when tapped, passes that element to the presenter's displayReturnOrder().
 */
package au.com.pelriro.ui.controller.returns.returnorders.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import au.com.pelriro.R;
import au.com.pelriro.ui.controller.returns.returnorders.ReturnOrdersMvpPresenter;
import au.com.pelriro.ui.controller.returns.returnorders.viewholder.ReturnOrderViewHolder;

import java.util.List;

public class ReturnOrdersAdapter extends RecyclerView.Adapter<ReturnOrderViewHolder>{

    /**
     * Elements are the network model class named List, written fully qualified because
     * java.util.List is also imported.
     */
    private List<au.com.pelriro.data.network.model.returns.returnorders.List> mNewReturnOrderList;
    private ReturnOrdersMvpPresenter mPresenter;

    public ReturnOrdersAdapter(List<au.com.pelriro.data.network.model.returns.returnorders.List> newReturnOrderList, ReturnOrdersMvpPresenter presenter) {
        mNewReturnOrderList = newReturnOrderList;
        mPresenter = presenter;
    }

    @Override
    public ReturnOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_return_order, parent, false);
        return new ReturnOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReturnOrderViewHolder holder, int position) {

        String itemName = mNewReturnOrderList.get(position).getName();
        holder.newReturnsOrderItemName.setText(itemName);
        // The lambda reads the list at the position given at bind time, so a tap reports whatever
        // element is in that slot when clicked.
        holder.newReturnsOrderProductItem.setOnClickListener(v -> mPresenter.displayReturnOrder(mNewReturnOrderList.get(position)));
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never asks onBindViewHolder for a
        // position in a missing list.
        return mNewReturnOrderList == null ? 0 : mNewReturnOrderList.size();
    }

}
