/*
 * Connects a ReturnOrdersController to its layout. The constructor looks up the toolbar image and
 * title, the orders RecyclerView, the empty-state placeholder and the list container by ID and
 * stores them in the controller. It also wires the toolbar's left view so that a click calls
 * onBackClick. unbind reverses all of this by nulling the fields and removing the click listener,
 * and it throws if called twice.
 */
package au.com.pelriro.ui.controller.returns.returnorders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReturnOrdersController_ViewBinding implements Unbinder {
  private ReturnOrdersController target;

  /**
   * Kept here rather than on the controller so that unbind can detach the listener it installed.
   */
  private View partialToolbarLeftView;

  @UiThread
  public ReturnOrdersController_ViewBinding(final ReturnOrdersController target, View source) {
    this.target = target;

    View view;
    target.mReturnOrdersControllerToolbarRightOption = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_right_view, "field 'mReturnOrdersControllerToolbarRightOption'", ImageView.class);
    target.mReturnOrdersControllerToolbarTitle = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_title, "field 'mReturnOrdersControllerToolbarTitle'", TextView.class);
    target.mReturnOrdersRecyclerView = Utils.findRequiredViewAsType(source, R.id.controller_returns_select_orders_recyclerview, "field 'mReturnOrdersRecyclerView'", RecyclerView.class);
    target.mPlaceholderLayout = Utils.findRequiredViewAsType(source, R.id.no_returns_placeholder, "field 'mPlaceholderLayout'", LinearLayout.class);
    target.mReturnOrdersListContainer = Utils.findRequiredViewAsType(source, R.id.controller_return_orders_list_container, "field 'mReturnOrdersListContainer'", RelativeLayout.class);
    // Looked up as a plain View because only its click listener is needed; the description names
    // the handler method for the exception thrown if the ID is missing.
    view = Utils.findRequiredView(source, R.id.partial_toolbar_left_view, "method 'onBackClick'");
    partialToolbarLeftView = view;
    // The debouncing listener suppresses clicks that arrive in quick succession after the first,
    // so a fast double tap on back does not call onBackClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The listener captures the constructor's final target parameter, not the field, so it
        // keeps reaching the controller until unbind removes it.
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnOrdersController target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturnOrdersControllerToolbarRightOption = null;
    target.mReturnOrdersControllerToolbarTitle = null;
    target.mReturnOrdersRecyclerView = null;
    target.mPlaceholderLayout = null;
    target.mReturnOrdersListContainer = null;

    // Removing the listener drops the anonymous class's reference to the controller, which would
    // otherwise stay reachable through the view.
    partialToolbarLeftView.setOnClickListener(null);
    partialToolbarLeftView = null;
  }
}
