/*
 * Attaches OrderDetailsController's nine view fields to views found under a source root: the
 * toolbar title and right option, the details list, and the price, payment, total, address and
 * approved-date text views. It also routes clicks on the toolbar's left view to onBackClick.
 * Unlike the notification binding, the left view is not stored in any controller field; only
 * toolbarLeftView here holds it. unbind clears every field and detaches that click listener, and
 * it may run once per binding.
 */
package au.com.pelriro.ui.controller.orders.orderdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderDetailsController_ViewBinding implements Unbinder {
  private OrderDetailsController target;

  private View toolbarLeftView;

  @UiThread
  public OrderDetailsController_ViewBinding(final OrderDetailsController target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has a different type, and the quoted
    // description names the field in that failure message.
    target.mOrderDetailsToolbarTitle = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_title, "field 'mOrderDetailsToolbarTitle'", TextView.class);
    target.mOrderDetailsRightOption = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_right_view, "field 'mOrderDetailsRightOption'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_details_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mDeliveryPriceTextValue = Utils.findRequiredViewAsType(source, R.id.delivery_price_text_view, "field 'mDeliveryPriceTextValue'", TextView.class);
    target.mVoucherPaymentTextView = Utils.findRequiredViewAsType(source, R.id.voucher_payment_text_view, "field 'mVoucherPaymentTextView'", TextView.class);
    target.mCreditCardPaymentTextView = Utils.findRequiredViewAsType(source, R.id.credit_card_payment_text_view, "field 'mCreditCardPaymentTextView'", TextView.class);
    target.mTotalTextView = Utils.findRequiredViewAsType(source, R.id.total_text_view, "field 'mTotalTextView'", TextView.class);
    target.mDeilveryAddressTextView = Utils.findRequiredViewAsType(source, R.id.delivery_address_text_view, "field 'mDeilveryAddressTextView'", TextView.class);
    target.mApprovedDateTextView = Utils.findRequiredViewAsType(source, R.id.approved_date_text_view, "field 'mApprovedDateTextView'", TextView.class);
    // Found as a plain View because only its click is needed, not a typed field.
    view = Utils.findRequiredView(source, R.id.partial_toolbar_left_view, "method 'onBackClick'");
    toolbarLeftView = view;
    // The debouncing listener ignores a click that arrives while a previous click is still
    // pending, so a quick double tap reaches onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsController target = this.target;
    // target acts as the bound flag: null means unbind has already run, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderDetailsToolbarTitle = null;
    target.mOrderDetailsRightOption = null;
    target.mRecyclerView = null;
    target.mDeliveryPriceTextValue = null;
    target.mVoucherPaymentTextView = null;
    target.mCreditCardPaymentTextView = null;
    target.mTotalTextView = null;
    target.mDeilveryAddressTextView = null;
    target.mApprovedDateTextView = null;

    // The anonymous listener captured target, so detaching it drops that last reference to the
    // controller.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
