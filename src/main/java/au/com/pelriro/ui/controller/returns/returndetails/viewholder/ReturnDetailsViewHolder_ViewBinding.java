/*
 * Attaches the views of one return-detail row to a ReturnDetailsViewHolder and detaches them
 * later. The constructor looks up eight views by ID in the source view and writes each one into a
 * field of the holder. unbind nulls those same fields. The binding keeps its target between the
 * two calls, so unbind must come after construction and can succeed only once.
 */
package au.com.pelriro.ui.controller.returns.returndetails.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReturnDetailsViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only so unbind knows which holder to clear; unbind sets it to null, which marks the
   * binding as spent.
   */
  private ReturnDetailsViewHolder target;

  @UiThread
  public ReturnDetailsViewHolder_ViewBinding(ReturnDetailsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field description, if the ID is absent from source or the
    // view is not of the requested class, so a layout missing any of these views fails at bind
    // time rather than on first use.
    target.myReturnDetailItem = Utils.findRequiredViewAsType(source, R.id.viewholder_return_detail_row_container, "field 'myReturnDetailItem'", LinearLayout.class);
    target.myReturnDetailSizeContainer = Utils.findRequiredViewAsType(source, R.id.viewholder_returns_details_size_container, "field 'myReturnDetailSizeContainer'", ViewGroup.class);
    target.myReturnsDetailsProductImageView = Utils.findRequiredViewAsType(source, R.id.viewholder_return_detail_image_view, "field 'myReturnsDetailsProductImageView'", ImageView.class);
    target.myReturnsDetailsProductNameValueTextView = Utils.findRequiredViewAsType(source, R.id.viewholder_return_details_item_name, "field 'myReturnsDetailsProductNameValueTextView'", TextView.class);
    target.myReturnsDetailsProductItemCountValueTextView = Utils.findRequiredViewAsType(source, R.id.viewholder_returns_details_item_count_value, "field 'myReturnsDetailsProductItemCountValueTextView'", TextView.class);
    target.myReturnsDetailsProductItemSizeValueTextView = Utils.findRequiredViewAsType(source, R.id.viewholder_returns_details_size_value, "field 'myReturnsDetailsProductItemSizeValueTextView'", TextView.class);
    target.myReturnsDetailsPriceValueTextView = Utils.findRequiredViewAsType(source, R.id.viewholder_returns_order_item_total_cost_value, "field 'myReturnsDetailsPriceValueTextView'", TextView.class);
    target.myReturnsDetailsSubTotalValueTextView = Utils.findRequiredViewAsType(source, R.id.viewholder_returns_details_subtotal_value, "field 'myReturnsDetailsSubTotalValueTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnDetailsViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the holder no longer keeps the row's views reachable after
    // unbinding.
    target.myReturnDetailItem = null;
    target.myReturnDetailSizeContainer = null;
    target.myReturnsDetailsProductImageView = null;
    target.myReturnsDetailsProductNameValueTextView = null;
    target.myReturnsDetailsProductItemCountValueTextView = null;
    target.myReturnsDetailsProductItemSizeValueTextView = null;
    target.myReturnsDetailsPriceValueTextView = null;
    target.myReturnsDetailsSubTotalValueTextView = null;
  }
}
