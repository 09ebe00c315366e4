/*
 * Wires the orders screen's views into an OrdersController. The constructor looks up each required
 * view by id in the given root, assigns it to the controller's fields, and attaches a debounced
 * click handler to the toolbar's left view that calls onBackClick. unbind undoes this on teardown
 * by nulling those fields and detaching the listener, and a second call throws.
 */
package au.com.pelriro.ui.controller.orders.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrdersController_ViewBinding implements Unbinder {
  private OrdersController target;

  /**
   * Kept apart from the target's field so that unbind can still detach the click listener after
   * the target's fields have been nulled.
   */
  private View toolbarLeftViewRef;

  @UiThread
  public OrdersController_ViewBinding(final OrdersController target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field and method so the failure message points at them.
    view = Utils.findRequiredView(source, R.id.partial_toolbar_left_view, "field 'mToolbarLeftView' and method 'onBackClick'");
    target.mToolbarLeftView = view;
    toolbarLeftViewRef = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
    // onBackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.mOrdersToolbarTitle = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_title, "field 'mOrdersToolbarTitle'", TextView.class);
    target.mOrdersRightOption = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_right_view, "field 'mOrdersRightOption'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.orders_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mPlaceholderLayout = Utils.findRequiredViewAsType(source, R.id.no_orders_layout, "field 'mPlaceholderLayout'", RelativeLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.contentFrame, "field 'mContentLayout'", FrameLayout.class);
    target.mShopNowButton = Utils.findRequiredViewAsType(source, R.id.controller_orders_shop_now_button, "field 'mShopNowButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersController target = this.target;
    // Clearing target before anything else makes a second unbind fail here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarLeftView = null;
    target.mOrdersToolbarTitle = null;
    target.mOrdersRightOption = null;
    target.mRecyclerView = null;
    target.mPlaceholderLayout = null;
    target.mContentLayout = null;
    target.mShopNowButton = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds the
    // controller.
    toolbarLeftViewRef.setOnClickListener(null);
    toolbarLeftViewRef = null;
  }
}
