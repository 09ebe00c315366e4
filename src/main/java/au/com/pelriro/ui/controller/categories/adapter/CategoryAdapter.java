/*
 * Adapter used for both lists of the categories screen; the listener that was set decides its
 * role. setCategories replaces the rows and the parent name that goes with them, setSelected marks
 * one category, and both redraw every row. While binding, a row is marked selected only if its
 * category is the very object last passed to setSelected.
 */
package au.com.pelriro.ui.controller.categories.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.category.GetCategoryTreeResponse;
import au.com.pelriro.ui.controller.categories.listener.CategoryClickListener;
import au.com.pelriro.ui.controller.categories.listener.SubCategoryItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One level of the category tree, a row a category: a tap on a top category goes to the
 * CategoryClickListener (its sub-categories are level 1), a tap on a sub-category to the
 * SubCategoryItemClickListener with its name, id and its parent's name.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private List<GetCategoryTreeResponse> mCategories = new ArrayList<>();
    /**
     * Name of the category whose children these rows are; it is passed on with sub-category taps
     * and is null for the top level.
     */
    private String mParentName;
    /**
     * Compared by reference, not equals, so it highlights a row only if it is an object from the
     * current list.
     */
    private GetCategoryTreeResponse mSelected;
    private CategoryClickListener mCategoryClickListener;
    private SubCategoryItemClickListener mSubCategoryItemClickListener;

    public void setCategoryClickListener(CategoryClickListener listener) {
        mCategoryClickListener = listener;
    }

    public void setSubCategoryItemClickListener(SubCategoryItemClickListener listener) {
        mSubCategoryItemClickListener = listener;
    }

    public void setCategories(List<GetCategoryTreeResponse> categories, String parentName) {
        // The list is kept by reference, not copied.
        mCategories = categories;
        mParentName = parentName;
        notifyDataSetChanged();
    }

    public void setSelected(GetCategoryTreeResponse category) {
        mSelected = category;
        notifyDataSetChanged();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewholder_category, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        GetCategoryTreeResponse category = mCategories.get(position);
        holder.name.setText(category.getName());
        // This is set on every bind, true or false, so a recycled row never keeps an earlier row's
        // highlight.
        holder.name.setSelected(category == mSelected);
        holder.itemView.setOnClickListener(v -> {
            // The category listener wins when both are set, and with neither set a tap does
            // nothing.
            if (mCategoryClickListener != null) {
                mCategoryClickListener.onCategoryClick(1, category);
            } else if (mSubCategoryItemClickListener != null) {
                mSubCategoryItemClickListener.onSubCategoryItemClick(category.getName(), category.getId(), mParentName);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCategories.size();
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        CategoryViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.category_name);
        }
    }
}
