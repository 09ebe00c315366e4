/*
 * Holds the label and right-hand image of one expandable account sub-row, bound from the row view
 * in the constructor.
 */
package au.com.pelriro.ui.controller.account.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

public class AccountSubItemViewHolder extends AbstractExpandableItemViewHolder {
    @BindView(R.id.row_viewholder_text)
    TextView mAccountSubItemName;

    @BindView(R.id.row_viewholder_image_right)
    ImageView mAccountArrowRight;

    AccountSubItemViewHolder(View view) {
        super(view);
        // The ids match those of the top-level holder, so both kinds of row read their text and
        // image from the same layout ids.
        ButterKnife.bind(this, view);
    }
}
