/*
 * Binds the views of the return-details screen to the fields of a ReturnDetailsController and
 * sends clicks on the toolbar's left view to its onBackClick method. The constructor finds ten
 * views by id under the source view and stores each on the target. It then attaches a click
 * listener to the left toolbar view. unbind undoes both steps, which is why the left view is kept
 * in a field of its own.
 */
package au.com.pelriro.ui.controller.returns.returndetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReturnDetailsController_ViewBinding implements Unbinder {
  private ReturnDetailsController target;

  /**
   * Held only so unbind can remove the click listener; the controller has no field for this view.
   */
  private View toolbarLeftView;

  @UiThread
  public ReturnDetailsController_ViewBinding(final ReturnDetailsController target, View source) {
    this.target = target;

    // If any id is absent under source, or the view found is not of the requested class, the
    // lookup throws and the constructor stops, with the later fields left unset.
    target.mOrderNumberTextView =
        Utils.findRequiredViewAsType(source, R.id.controller_return_details_order_number,
            "field 'mOrderNumberTextView'",TextView.class);
    target.mReturnDetailsControllerRequestDateValue =
        Utils.findRequiredViewAsType(source,
            R.id.controller_return_details_order_product_delivery_from_date_value,
            "field 'mReturnDetailsControllerRequestDateValue'", TextView.class);
    target.mReturnDetailsControllerisApprovedValue =
        Utils.findRequiredViewAsType(source, R.id.controller_return_details_product_is_approved_value,
            "field 'mReturnDetailsControllerisApprovedValue'", TextView.class);
    target.mReturnDetailsControllerItemStatus =
        Utils.findRequiredViewAsType(source, R.id.controller_return_details_item_status_value,
            "field 'mReturnDetailsControllerItemStatus'", TextView.class);
    target.mReturnDetailsControllerRanValue =
        Utils.findRequiredViewAsType(source, R.id.my_current_return_item_RAN_value,
            "field 'mReturnDetailsControllerRanValue'", TextView.class);
    target.mReturnDetailsControllerRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.controller_return_details_recyclerview
            , "field 'mReturnDetailsControllerRecyclerView'", RecyclerView.class);
    target.mReturnDetailsControllerToolbarTitle =
        Utils.findRequiredViewAsType(source, R.id.partial_toolbar_title
            , "field 'mReturnDetailsControllerToolbarTitle'", TextView.class);
    target.mReturnDetailsControllerToolbarRightOption =
        Utils.findRequiredViewAsType(source, R.id.partial_toolbar_right_view
            , "field 'mReturnDetailsControllerToolbarRightOption'", ImageView.class);
    target.mReturnDetailsTotalContainer =
        Utils.findRequiredViewAsType(source, R.id.controller_return_details_total_container
            , "field 'mReturnDetailsTotalContainer'", ViewGroup.class);
    target.mReturnDetailsControllerTotalValue =
        Utils.findRequiredViewAsType(source, R.id.controller_return_details_total_value
            , "field 'mReturnDetailsControllerTotalValue'", TextView.class);
    // The untyped lookup is enough here because only setOnClickListener, which every View has, is
    // needed; the string names the bound method for the error message.
    toolbarLeftView = Utils.findRequiredView(source, R.id.partial_toolbar_left_view, "method 'onBackClick'");
    // The debouncing listener ignores further clicks until it is re-enabled on the main thread, so
    // a fast double tap reaches onBackClick once.
    toolbarLeftView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnDetailsController target = this.target;
    // Calling unbind twice throws, since target is already null after the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mOrderNumberTextView = null;
    target.mReturnDetailsControllerRequestDateValue = null;
    target.mReturnDetailsControllerisApprovedValue = null;
    target.mReturnDetailsControllerItemStatus = null;
    target.mReturnDetailsControllerRanValue = null;
    target.mReturnDetailsControllerRecyclerView = null;
    target.mReturnDetailsControllerToolbarTitle = null;
    target.mReturnDetailsControllerToolbarRightOption = null;
    target.mReturnDetailsTotalContainer = null;
    target.mReturnDetailsControllerTotalValue = null;

    // Removing the listener drops the anonymous class that captures target, so the view no longer
    // keeps the controller reachable.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
