/*
 * Connects a PaymentSuccessController to its layout. The constructor finds the order-number text,
 * the container for the ourpay details and the thank-you text by id, stores them in the
 * controller, and wires the continue-shopping button to onContinueShoppingClick through a
 * debounced listener. unbind clears these and may be called only once.
 */
package au.com.pelriro.ui.controller.checkout.paymentsuccess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentSuccessController_ViewBinding implements Unbinder {
  private PaymentSuccessController target;

  /**
   * Only the button's listener needs undoing, and the button is not a controller field, so the
   * binding keeps it here for unbind.
   */
  private View viewContinueShopping;

  @UiThread
  public PaymentSuccessController_ViewBinding(final PaymentSuccessController target, View source) {
    this.target = target;

    View view;
    target.mOrderNumberTextView = Utils.findRequiredViewAsType(source, R.id.payment_success_order_number, "field 'mOrderNumberTextView'", TextView.class);
    target.mOurpayDetailsContainer = Utils.findRequiredViewAsType(source, R.id.ourpay_panel_holder, "field 'mOurpayDetailsContainer'", ViewGroup.class);
    target.mThankyouTextview = Utils.findRequiredViewAsType(source, R.id.thank_you_for_shopping_textview, "field 'mThankyouTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.partial_continue_shopping_button, "method 'onContinueShoppingClick'");
    viewContinueShopping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueShoppingClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSuccessController target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderNumberTextView = null;
    target.mOurpayDetailsContainer = null;
    target.mThankyouTextview = null;

    // Detaching the listener releases the controller it captured.
    viewContinueShopping.setOnClickListener(null);
    viewContinueShopping = null;
  }
}
