/*
 * Holds the label and right-hand image of one expandable account row, both bound from the row view
 * when the holder is built.
 */
package au.com.pelriro.ui.controller.account.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

public class AccountItemViewHolder extends AbstractExpandableItemViewHolder {

    @BindView(R.id.row_viewholder_text)
    TextView mAccountItemName;

    @BindView(R.id.row_viewholder_image_right)
    ImageView mAccountArrowRight;

    AccountItemViewHolder(View view) {
        super(view);
        // Binding runs after the superclass constructor, so both fields are set before the holder
        // leaves its constructor.
        ButterKnife.bind(this, view);
    }
}
