/*
 * Shows a list of image addresses, one cell each, inflating whichever layout the constructor is
 * given. Each cell's content description is its address, and a tap reports the cell's current
 * position to the listener. The item details screen uses one instance for the large images and one
 * for the thumbnails.
 */
package au.com.pelriro.ui.controller.saleitemdetails.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * An item's images, a cell each (the placeholder picture, described by the image's address); a
 * tap tells the listener the cell's position.
 */
public class ProductImagesAdapter extends RecyclerView.Adapter<ProductImagesAdapter.ImageViewHolder> {

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    private final int mLayout;
    private final OnImageClickListener mListener;
    /**
     * Empty until setImages is called, so no cells show before the item loads.
     */
    private List<String> mImages = new ArrayList<>();

    public ProductImagesAdapter(int layout, OnImageClickListener listener) {
        mLayout = layout;
        mListener = listener;
    }

    public void setImages(List<String> images) {
        // Replaces the list by reference and redraws every cell.
        mImages = images;
        notifyDataSetChanged();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        holder.itemView.setContentDescription(mImages.get(position));
        // The position is read at tap time through getAdapterPosition, so it stays right if the
        // list changed after binding. It is RecyclerView.NO_POSITION (−1) when the holder is no
        // longer in the adapter.
        holder.itemView.setOnClickListener(v -> mListener.onImageClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mImages.size();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
