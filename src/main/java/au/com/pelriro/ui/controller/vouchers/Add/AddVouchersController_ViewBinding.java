/*
 * Binds the views of an AddVouchersController layout to the controller's fields with Butter Knife.
 * The constructor looks up eleven views by id inside the given root view and stores each on the
 * controller. unbind clears those same fields and may run only once.
 */
package au.com.pelriro.ui.controller.vouchers.Add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddVouchersController_ViewBinding implements Unbinder {
  private AddVouchersController target;

  @UiThread
  public AddVouchersController_ViewBinding(AddVouchersController target, View source) {
    this.target = target;

    // Every lookup is required: if an id is missing from source, Butter Knife throws with the
    // quoted field name in its message, so the layout must contain all of these views. The AsType
    // variant also casts the view to the given class.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_title, "field 'mTitleText'", TextView.class);
    target.mFilterView = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_right_view, "field 'mFilterView'", ImageView.class);
    // This lookup passes no type, so the left toolbar view is stored as a plain View.
    target.mArrowImage = Utils.findRequiredView(source, R.id.partial_toolbar_left_view, "field 'mArrowImage'");
    target.mAddVoucherButton = Utils.findRequiredViewAsType(source, R.id.controller_button_add_voucher, "field 'mAddVoucherButton'", Button.class);
    target.mVoucherListContainerLayout = Utils.findRequiredViewAsType(source, R.id.container_voucher_list, "field 'mVoucherListContainerLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.controller_recycler_view_promo_vouchers, "field 'mRecyclerView'", RecyclerView.class);
    target.mPromoCodeText = Utils.findRequiredViewAsType(source, R.id.controller_edit_text_voucher, "field 'mPromoCodeText'", TextView.class);
    target.mButtonClear = Utils.findRequiredViewAsType(source, R.id.partial_checkout_vouchers_button_clear, "field 'mButtonClear'", Button.class);
    target.mButtonApply = Utils.findRequiredViewAsType(source, R.id.partial_checkout_vouchers_button_apply, "field 'mButtonApply'", Button.class);
    target.mPlaceholderLayout = Utils.findRequiredViewAsType(source, R.id.no_vouchers_placeholder, "field 'mPlaceholderLayout'", LinearLayout.class);
    target.mSelectTextView = Utils.findRequiredViewAsType(source, R.id.controller_add_voucher_select_text, "field 'mSelectTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVouchersController target = this.target;
    // this.target is set to null before the fields are cleared, so a second unbind throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mFilterView = null;
    target.mArrowImage = null;
    target.mAddVoucherButton = null;
    target.mVoucherListContainerLayout = null;
    target.mRecyclerView = null;
    target.mPromoCodeText = null;
    target.mButtonClear = null;
    target.mButtonApply = null;
    target.mPlaceholderLayout = null;
    target.mSelectTextView = null;
  }
}
