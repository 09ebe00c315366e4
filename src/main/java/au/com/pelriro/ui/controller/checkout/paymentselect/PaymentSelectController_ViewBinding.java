/*
 * Connects a PaymentSelectController to the views of its layout and later disconnects it. The
 * constructor finds each required view by id in source, stores it in the controller's fields and
 * attaches debounced click listeners that call onBackClick and onAddPaymentMethod; unbind clears
 * those fields and listeners and may run only once.
 */
package au.com.pelriro.ui.controller.checkout.paymentselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentSelectController_ViewBinding implements Unbinder {
  private PaymentSelectController target;

  private View viewToolbarLeft;

  /**
   * The add-payment button is not a controller field, so this reference is how unbind reaches it
   * to detach its listener.
   */
  private View viewAddPayment;

  @UiThread
  public PaymentSelectController_ViewBinding(final PaymentSelectController target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, quoting the given description, when the id is missing from source,
    // so binding fails at once on a mismatched layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.payment_select_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.partial_toolbar_left_view, "field 'mToolbarLeftView' and method 'onBackClick'");
    target.mToolbarLeftView = view;
    viewToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.mPaymentSelectToolbarTitle = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_title, "field 'mPaymentSelectToolbarTitle'", TextView.class);
    target.mNoPaymentPlaceholder = Utils.findRequiredViewAsType(source, R.id.no_payment_method_placeholder, "field 'mNoPaymentPlaceholder'", RelativeLayout.class);
    target.mPaymentSubtitleText = Utils.findRequiredViewAsType(source, R.id.controller_payment_description_text, "field 'mPaymentSubtitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.controller_payment_button, "method 'onAddPaymentMethod'");
    viewAddPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPaymentMethod();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSelectController target = this.target;
    // Nulling target first makes a second unbind fail here rather than touch fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mToolbarLeftView = null;
    target.mPaymentSelectToolbarTitle = null;
    target.mNoPaymentPlaceholder = null;
    target.mPaymentSubtitleText = null;

    // Removing the listeners lets the views drop the references to the controller that the
    // listeners captured.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewAddPayment.setOnClickListener(null);
    viewAddPayment = null;
  }
}
