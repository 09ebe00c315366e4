/*
 * Connects the vouchers screen's widgets to fields of a controller and later disconnects them. The
 * constructor searches the given source view for each resource ID and assigns the view found to
 * the matching field. The quoted field name is used in the error raised when a required view is
 * absent. unbind nulls every one of those fields and forgets the target, so it may be called only
 * once per binding.
 */
package au.com.pelriro.ui.controller.vouchers.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ViewVouchersController_ViewBinding implements Unbinder {
    private ViewVouchersController target;

    @UiThread
    public ViewVouchersController_ViewBinding(ViewVouchersController target, View source) {
        this.target = target;

        // This lookup also casts the view to the given class, so a layout that uses a different
        // widget type for this ID fails here rather than later.
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_title, "field 'mTitleText'", TextView.class);
        target.mFilterView = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_right_view, "field 'mFilterView'", ImageView.class);
        // No class is passed, so the arrow is assigned as a plain View without a type check.
        target.mArrowImage = Utils.findRequiredView(source, R.id.partial_toolbar_left_view, "field 'mArrowImage'");

        target.mVouchersDescText = Utils.findRequiredViewAsType(source, R.id.controller_view_voucher_desc_text, "field 'mVouchersDescText'", TextView.class);
        target.mUsedVoucherIndicatorText = Utils.findRequiredViewAsType(source, R.id.controller_view_voucher_used_label, "field 'mUsedVoucherIndicatorText'", TextView.class);
        target.mUsedVouchersRecyclerViewPager = Utils.findRequiredViewAsType(source, R.id.controller_view_voucher_used_recyclerviewpager,
                "field 'mUsedVouchersRecyclerViewPager'", RecyclerView.class);
        target.mUnusedVouchersRecyclerViewPager = Utils.findRequiredViewAsType(source, R.id.controller_view_voucher_unused_recyclerviewpager,
                "field 'mUnusedVouchersRecyclerViewPager'", RecyclerView.class);

        // Like the arrow, the divider is taken as a plain View with no cast.
        target.mDivider = Utils.findRequiredView(source, R.id.controller_view_voucher_divider, "field 'mDivider'");

        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.controller_view_voucher_layout, "field 'mRootLayout'", NestedScrollView.class);

        target.mNoVouchersLayout = Utils.findRequiredViewAsType(source, R.id.no_vouchers_placeholder, "field 'mNoVouchersLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken because the field is cleared below while the fields still have to
        // be reached through it.
        ViewVouchersController target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the target first means a second unbind call finds null and throws.
            this.target = null;

            // Nulling each view stops the controller from holding on to a view hierarchy that is
            // no longer shown.
            target.mTitleText = null;
            target.mFilterView = null;
            target.mArrowImage = null;

            target.mVouchersDescText = null;
            target.mUsedVoucherIndicatorText = null;
            target.mUsedVouchersRecyclerViewPager = null;
            target.mUnusedVouchersRecyclerViewPager = null;

            target.mDivider = null;
            target.mRootLayout = null;

            target.mNoVouchersLayout = null;
        }
    }
}
