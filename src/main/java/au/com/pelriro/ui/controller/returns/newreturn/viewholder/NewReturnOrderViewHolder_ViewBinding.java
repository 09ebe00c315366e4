/*
 * Ties the views of one new-return row to the fields of a NewReturnOrderViewHolder and later
 * detaches them. The constructor finds each view by id under the given source view and stores it
 * on the target. unbind clears the same seven fields so the holder no longer keeps the views. Each
 * binding can be unbound only once.
 */
package au.com.pelriro.ui.controller.returns.newreturn.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.ui.custom.ProductQuantityLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewReturnOrderViewHolder_ViewBinding implements Unbinder {
  private NewReturnOrderViewHolder target;

  @UiThread
  public NewReturnOrderViewHolder_ViewBinding(NewReturnOrderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view found is not of the given
    // class; the quoted field name is used in that error message.
    target.newReturnItemNameTextView =
        Utils.findRequiredViewAsType(source, R.id.new_return_request_item_name,
            "field 'newReturnItemNameTextView'", TextView.class);
    target.newReturnItemQuantityText =
        Utils.findRequiredViewAsType(source, R.id.new_returns_order_item_count_value,
            "field 'newReturnItemQuantityText'", TextView.class);
    target.newReturnItemPriceTextView =
        Utils.findRequiredViewAsType(source, R.id.new_return_item_price,
            "field 'newReturnItemPriceTextView'", TextView.class);
    target.newReturnItemSubTotalTextView =
        Utils.findRequiredViewAsType(source, R.id.new_returns_order_subtotal,
            "field 'newReturnItemSubTotalTextView'", TextView.class);
    target.newReturnItemImageView =
        Utils.findRequiredViewAsType(source, R.id.new_return_detail_item_image,
            "field 'newReturnItemImageView'", ImageView.class);
    target.newReturnItemCheckBox =
        Utils.findRequiredViewAsType(source, R.id.new_return_item_detail_checkbox,
            "field 'newReturnItemCheckBox'", CheckBox.class);
    target.productQuantityLayout =
        Utils.findRequiredViewAsType(source, R.id.new_return_order_quantity,
            "field 'productQuantityLayout'", ProductQuantityLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewReturnOrderViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are cleared, so this binding holds nothing
    // afterwards even if the holder lives on.
    this.target = null;

    target.newReturnItemNameTextView = null;
    target.newReturnItemQuantityText = null;
    target.newReturnItemPriceTextView = null;
    target.newReturnItemSubTotalTextView = null;
    target.newReturnItemImageView = null;
    target.newReturnItemCheckBox = null;
    target.productQuantityLayout = null;
  }
}
