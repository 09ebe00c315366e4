/*
 * Feeds a RecyclerView with one row per current return. Each row is inflated from the
 * current-return layout and filled with the request number, product name, formatted requested and
 * approval dates, status and RAN. A click on a row hands that row's values to the presenter's
 * setFilter. The size of the returns list is the item count, and setCurrentReturns swaps that list
 * and asks the view to redraw every row.
 */
package au.com.pelriro.ui.controller.returns.currentreturns.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.returns.currentreturn.CurrentReturns;
import au.com.pelriro.data.network.model.returns.returndetails.GetReturnDetailsResponseBody;
import au.com.pelriro.ui.controller.returns.currentreturns.CurrentReturnsMvpPresenter;
import au.com.pelriro.ui.controller.returns.currentreturns.viewholder.CurrentReturnViewHolder;
import au.com.pelriro.utils.DateUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class CurrentReturnAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty so getItemCount is zero before any list is supplied; the constructor replaces
     * it, and a null list there would make getItemCount throw NullPointerException.
     */
    List<CurrentReturns> mCurrentReturnList = Collections.emptyList();
    List<GetReturnDetailsResponseBody> mReturnDetailsResponseBodyList = new LinkedList<>();
    private CurrentReturnsMvpPresenter mPresenter;

    public CurrentReturnAdapter(List<CurrentReturns> currentReturnList,
                                List<GetReturnDetailsResponseBody> returnDetailsList,
                                CurrentReturnsMvpPresenter presenter) {
        this.mCurrentReturnList = currentReturnList;
        this.mReturnDetailsResponseBodyList = returnDetailsList;
        this.mPresenter = presenter;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes the holder came from inflateViewHolder; any other holder type throws
        // ClassCastException.
        bindReturnToHolder((CurrentReturnViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }


    /**
     * viewType is ignored, so every row uses the same layout; passing false for attachToRoot
     * leaves attaching the view to the RecyclerView.
     */
    public CurrentReturnViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.viewholder_current_return, parent, false);
        return new CurrentReturnViewHolder(view);
    }

    public void bindReturnToHolder(CurrentReturnViewHolder holder , final int position) {

        String imageUrl = mCurrentReturnList.get(position)
            .getImageUrl();

        // The image URL becomes the row's transition name, so two rows with the same URL share a
        // transition name.
        holder.currentReturnProductItem.setTransitionName(imageUrl);

        final String requestedProductName = mCurrentReturnList.get(position).getProductName();
        final int requestNumber = mCurrentReturnList.get(position).getRequestNumber();
        final int requestReturnId = mCurrentReturnList.get(position).getReturnId();
        final String requestedDate = DateUtils.formatDate(mCurrentReturnList.get(position).getRequestedDate());
        // getIsApproved is untyped: when present, its toString is formatted as a date; when null
        // the approval text is empty, and that same text is what a click later passes on.
        Object isApprovedObject = mCurrentReturnList.get(position).getIsApproved();
        String isApproved = isApprovedObject != null ? DateUtils.formatDate(isApprovedObject.toString()) : "";
        final String requestStatus = mCurrentReturnList.get(position).getStatus();
        final String requestRAN = mCurrentReturnList.get(position).getRan();

        // Concatenating with an empty string turns the int into text; setText with a bare int
        // would look it up as a string resource id instead.
        holder.currentReturnsRequestNumberValueTextView.setText(requestNumber + "");
        holder.currentReturnsRequestProductNameValueTextView.setText(requestedProductName);
        holder.currentReturnsRequestDateValueTextView.setText(requestedDate);
        holder.currentReturnsRequestIsApprovedValueTextView.setText(isApproved);
        holder.currentReturnsRequestStatusValueTextView.setText(requestStatus);
        holder.currentReturnsRequestRANValueTextView.setText(requestRAN);

        // The lambda captures the position and values read at bind time; the approval text is read
        // back from the TextView at click time, and the image URL is fetched again from the list
        // by that position.
        holder.currentReturnProductItem.setOnClickListener(view -> mPresenter.setFilter(requestReturnId,
            position,
            requestedProductName,
            requestStatus,
            requestRAN,
            requestedDate,
            holder.currentReturnsRequestIsApprovedValueTextView.getText().toString(),
            mCurrentReturnList.get(position).getImageUrl()));

    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return mCurrentReturnList.size();
    }

    public void setReturnDetails(List<GetReturnDetailsResponseBody> returnDetailsResponseBodies) {
        mReturnDetailsResponseBodyList = returnDetailsResponseBodies;
        notifyDataSetChanged();
    }
    /**
     * Replaces the whole list and redraws every row through notifyDataSetChanged, so no per-item
     * change animations run.
     */
    public void setCurrentReturns(List<CurrentReturns> orders) {
        mCurrentReturnList = orders;
        notifyDataSetChanged();
    }

}
