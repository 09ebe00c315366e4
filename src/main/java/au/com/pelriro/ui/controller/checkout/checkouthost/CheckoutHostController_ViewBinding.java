/*
 * Connects a CheckoutHostController to its inflated layout with Butter Knife. The constructor
 * looks up eight required views under source, stores them on the controller, and wires an optional
 * empty-cart button to call shopNow. unbind undoes this once, nulling those fields and detaching
 * the click listener so the views no longer reach the controller.
 */
package au.com.pelriro.ui.controller.checkout.checkouthost;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CheckoutHostController_ViewBinding implements Unbinder {
  private CheckoutHostController target;

  /**
   * Held only so unbind can detach the listener; stays null when the layout has no such button.
   */
  private View viewPartialCheckoutEmptyButton;

  @UiThread
  public CheckoutHostController_ViewBinding(final CheckoutHostController target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // quoted field name is used in that error message.
    target.mCheckoutDetailContainer = Utils.findRequiredViewAsType(source, R.id.checkout_detail_container, "field 'mCheckoutDetailContainer'", ViewGroup.class);
    target.mNoCartItemsLayout = Utils.findRequiredViewAsType(source, R.id.no_cart_items_layout, "field 'mNoCartItemsLayout'", RelativeLayout.class);
    target.mCheckoutContainer = Utils.findRequiredViewAsType(source, R.id.controller_checkout_container, "field 'mCheckoutContainer'", ViewGroup.class);
    target.mToolbarLeftButton = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_left_view, "field 'mToolbarLeftButton'", TextView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_title, "field 'mTitleTextView'", TextView.class);
    target.mToolbarRightButton = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_right_view, "field 'mToolbarRightButton'", ImageButton.class);
    target.mOrdersLabel = Utils.findRequiredViewAsType(source, R.id.controller_checkout_orders_label, "field 'mOrdersLabel'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.controller_checkout_recyclerview_items, "field 'mRecyclerView'", RecyclerView.class);
    // Plain findViewById makes this button optional: layouts without it still bind and simply get
    // no click handler.
    view = source.findViewById(R.id.partial_checkout_empty_button);
    if (view != null) {
      viewPartialCheckoutEmptyButton = view;
      // The debouncing listener drops taps that follow too closely on the previous one.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.shopNow();
        }
      });
    }
  }

  @CallSuper
  @Override
  public void unbind() {
    CheckoutHostController target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckoutDetailContainer = null;
    target.mNoCartItemsLayout = null;
    target.mCheckoutContainer = null;
    target.mToolbarLeftButton = null;
    target.mTitleTextView = null;
    target.mToolbarRightButton = null;
    target.mOrdersLabel = null;
    target.mRecyclerView = null;

    if (viewPartialCheckoutEmptyButton != null) {
      viewPartialCheckoutEmptyButton.setOnClickListener(null);
      viewPartialCheckoutEmptyButton = null;
    }
  }
}
