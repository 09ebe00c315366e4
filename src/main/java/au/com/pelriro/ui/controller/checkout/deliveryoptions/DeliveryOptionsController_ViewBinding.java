/*
 * Binds the delivery options controller's recycler view, toolbar title and toolbar right button to
 * views looked up in a root view, and makes a debounced click on the toolbar's left view call the
 * controller's onBackPressed. The constructor does every lookup at once, while unbind releases the
 * controller's view fields and the click listener and may run only once.
 */
package au.com.pelriro.ui.controller.checkout.deliveryoptions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeliveryOptionsController_ViewBinding implements Unbinder {
  private DeliveryOptionsController target;

  private View toolbarLeftView;

  @UiThread
  public DeliveryOptionsController_ViewBinding(final DeliveryOptionsController target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.delivery_options_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbarTitleTextView = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_title, "field 'mToolbarTitleTextView'", TextView.class);
    target.mToolbarRightButton = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_right_view, "field 'mToolbarRightButton'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.partial_toolbar_left_view, "method 'onBackPressed'");
    // The controller has no field for the left view, so it is kept here for unbind to detach its
    // listener.
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryOptionsController target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mToolbarTitleTextView = null;
    target.mToolbarRightButton = null;

    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
