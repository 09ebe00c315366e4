/*
 * Wires a CheckoutController to its inflated layout: the constructor looks up each widget by
 * resource id in the source view and stores it in the controller's fields, and unbind() reverses
 * that. Required lookups make construction fail if the id is missing or the view has another type.
 * Optional lookups leave their field null, so the controller must null-check those fields before
 * use. The empty-cart button, if the layout has one, forwards clicks to shopNow(). The binding is
 * single-use: construct it once per view, then call unbind() exactly once.
 */
package au.com.pelriro.ui.controller.checkout.checkout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CheckoutController_ViewBinding implements Unbinder {
    /**
     * The bound controller; it is non-null from construction until unbind(), which uses its null
     * value to detect a second call.
     */
    private CheckoutController target;

    /**
     * Kept only so unbind() can detach the click listener; it stays null when the layout has no
     * empty-cart button.
     */
    private View partialCheckoutEmptyButton;

    /**
     * Annotated for the main (UI) thread, since it reads views and attaches a click listener.
     */
    @UiThread
    public CheckoutController_ViewBinding(final CheckoutController target, View source) {
        this.target = target;

        // Each third argument is used only in the error message. For example, if
        // controller_checkout_recyclerview_items is absent or not a RecyclerView, the failure
        // names "field 'mRecyclerView'".
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.controller_checkout_recyclerview_items, "field 'mRecyclerView'", RecyclerView.class);
        target.mAddressContainerLayout = Utils.findRequiredViewAsType(source, R.id.partial_checkout_address_container_layout, "field 'mAddressContainerLayout'", ViewGroup.class);
        target.mPaymentContainerLayout = Utils.findRequiredViewAsType(source, R.id.partial_checkout_payment_container_layout, "field 'mPaymentContainerLayout'", ViewGroup.class);
        target.mVoucherContainerLayout = Utils.findRequiredViewAsType(source, R.id.partial_checkout_voucher_container_layout, "field 'mVoucherContainerLayout'", ViewGroup.class);
        target.mAddNewAddressLayout = Utils.findRequiredViewAsType(source, R.id.partial_checkout_address_new_address, "field 'mAddNewAddressLayout'", ViewGroup.class);
        target.mAddNewPaymentLayout = Utils.findRequiredViewAsType(source, R.id.partial_checkout_payment_new_payment, "field 'mAddNewPaymentLayout'", ViewGroup.class);
        target.mAddNewVoucherLayout = Utils.findRequiredViewAsType(source, R.id.partial_checkout_voucher_new_code, "field 'mAddNewVoucherLayout'", ViewGroup.class);
        target.mSummarySubtotalTextView = Utils.findRequiredViewAsType(source, R.id.partial_checkout_summary_subtotal, "field 'mSummarySubtotalTextView'", TextView.class);
        target.mSummaryVoucherTextView = Utils.findRequiredViewAsType(source, R.id.partial_checkout_summary_voucher, "field 'mSummaryVoucherTextView'", TextView.class);
        target.mSummaryShippingFeeTextView = Utils.findRequiredViewAsType(source, R.id.partial_checkout_summary_shipping_fee, "field 'mSummaryShippingFeeTextView'", TextView.class);
        target.mSummaryShippingFeeContainer = Utils.findRequiredViewAsType(source, R.id.partial_checkout_summary_shipping_fee_container, "field 'mSummaryShippingFeeContainer'", ViewGroup.class);
        target.mSummaryTaxTextView = Utils.findRequiredViewAsType(source, R.id.partial_checkout_summary_tax, "field 'mSummaryTaxTextView'", TextView.class);
        target.mSummaryTaxContainer = Utils.findRequiredViewAsType(source, R.id.partial_checkout_summary_tax_container, "field 'mSummaryTaxContainer'", ViewGroup.class);
        // The Ourpay summary price and container are optional: in a layout without them these two
        // fields become null instead of construction failing.
        target.mSummaryOurpaySelectPriceTextView = Utils.findOptionalViewAsType(source, R.id.partial_checkout_summary_ourpay_select_price, "field 'mSummaryOurpaySelectPriceTextView'", TextView.class);
        target.mSummaryOurpaySelectContainer = Utils.findOptionalViewAsType(source, R.id.partial_checkout_summary_ourpay_select_container, "field 'mSummaryOurpaySelectContainer'", ViewGroup.class);
        target.mVoucherValueContainer = Utils.findRequiredViewAsType(source, R.id.partial_checkout_summary_voucher_container, "field 'mVoucherValueContainer'", ViewGroup.class);
        target.mVoucherValueTextView = Utils.findRequiredViewAsType(source, R.id.partial_checkout_voucher_value_text_view, "field 'mVoucherValueTextView'", TextView.class);
        // The promo-code text is optional, unlike the voucher value text bound just above it.
        target.mVoucherPromoCodeTextView = Utils.findOptionalViewAsType(source, R.id.partial_checkout_voucher_promo_code_text_view, "field 'mVoucherPromoCodeTextView'", TextView.class);
        target.mAddressLayout = Utils.findRequiredViewAsType(source, R.id.partial_checkout_address_container, "field 'mAddressLayout'", ViewGroup.class);
        target.mPaymentLayout = Utils.findRequiredViewAsType(source, R.id.partial_checkout_payment_container, "field 'mPaymentLayout'", ViewGroup.class);
        target.mSummaryLayout = Utils.findRequiredViewAsType(source, R.id.partial_checkout_summary_container, "field 'mSummaryLayout'", ViewGroup.class);
        target.mSummaryTotalTextView = Utils.findRequiredViewAsType(source, R.id.partial_checkout_summary_total, "field 'mSummaryTotalTextView'", TextView.class);
        // These ids are bound as plain View, so no type check is made on them.
        target.mAddressChangeView = Utils.findRequiredView(source, R.id.partial_checkout_address_change, "field 'mAddressChangeView'");
        target.mPaymentChangeView = Utils.findRequiredView(source, R.id.partial_checkout_payment_change, "field 'mPaymentChangeView'");
        target.mButtonHolder = Utils.findRequiredView(source, R.id.partial_checkout_button_holder, "field 'mButtonHolder'");
        target.mPayButton = Utils.findRequiredViewAsType(source, R.id.partial_checkout_button_pay, "field 'mPayButton'", Button.class);
        // The PayPal, PayPal Credit and Masterpass buttons are bound as RelativeLayout containers,
        // not Button widgets; a layout that changed them to Button would fail this type check.
        target.mPaypalButton = Utils.findRequiredViewAsType(source, R.id.partial_checkout_button_paypal, "field 'mPaypalButton'", RelativeLayout.class);
        target.mPaypalCreditButton = Utils.findRequiredViewAsType(source, R.id.partial_checkout_button_paypal_credit, "field 'mPaypalCreditButton'", RelativeLayout.class);
        target.mMasterpassButton = Utils.findRequiredViewAsType(source, R.id.partial_checkout_button_masterpass, "field 'mMasterpassButton'", RelativeLayout.class);
        target.mOurpayHolder = Utils.findRequiredViewAsType(source, R.id.partial_checkout_ourpay_panel_holder, "field 'mOurpayHolder'", LinearLayout.class);
        // The orders label and the no-cart-items layout are optional and stay null in layouts that
        // omit them.
        target.mOrdersLabel = Utils.findOptionalViewAsType(source, R.id.controller_checkout_orders_label, "field 'mOrdersLabel'", TextView.class);
        target.mNoCartItemsLayout = Utils.findOptionalViewAsType(source, R.id.no_cart_items_layout, "field 'mNoCartItemsLayout'", RelativeLayout.class);
        target.mCheckoutContainer = Utils.findRequiredViewAsType(source, R.id.controller_checkout_container, "field 'mCheckoutContainer'", ViewGroup.class);
        target.mToolbarLeftButton = Utils.findRequiredView(source, R.id.partial_toolbar_left_view, "field 'mToolbarLeftButton'");
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_title, "field 'mTitleTextView'", TextView.class);
        target.mToolbarRightButton = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_right_view, "field 'mToolbarRightButton'", ImageButton.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.checkout_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
        // All five delivery-option views are optional, so a layout without the delivery section
        // binds with these fields null.
        target.mDeliveryOptionRootLayout = Utils.findOptionalViewAsType(source, R.id.delivery_option_root_layout, "field 'mDeliveryOptionRootLayout'", ViewGroup.class);
        target.mDeliveryOptionTypeText = Utils.findOptionalViewAsType(source, R.id.delivery_option_non_ourpay_text_view, "field 'mDeliveryOptionTypeText'", TextView.class);
        target.mDeliveryOptionTypeOurPay = Utils.findOptionalViewAsType(source, R.id.delivery_option_ourpay_select_container, "field 'mDeliveryOptionTypeOurPay'", ViewGroup.class);
        target.mDeliveryOptionPriceTextView = Utils.findOptionalViewAsType(source, R.id.delivery_option_price_text_view, "field 'mDeliveryOptionPriceTextView'", TextView.class);
        target.mDeliveryOptionOurpaySelectDescriptionTextView =
                Utils.findOptionalViewAsType(source, R.id.delivery_option_ourpay_select_description_text_view, "field 'mDeliveryOptionOurpaySelectDescriptionTextView'", TextView.class);

        // Looked up with findViewById instead of a required lookup, so a layout without the
        // empty-cart button binds without error and simply gets no click handler.
        View view = source.findViewById(R.id.partial_checkout_empty_button);
        if (view != null) {
            partialCheckoutEmptyButton = view;
            // The debouncing listener ignores further taps until it re-enables itself on the next
            // main-thread message, so a quick double tap calls shopNow() once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Uses the final constructor parameter, not this.target, so clicks keep
                    // reaching the controller until unbind() removes this listener.
                    target.shopNow();
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckoutController target = this.target;
        // A second call finds target null and throws; for example, calling unbind() twice in a
        // teardown path raises IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared first, so this binding stops referencing the controller and a repeat call is
        // caught by the check above.
        this.target = null;

        // Dropping every view reference lets the view hierarchy be garbage-collected while the
        // controller object lives on; controller code that reads these fields after unbind() sees
        // null.
        target.mRecyclerView = null;
        target.mAddressContainerLayout = null;
        target.mPaymentContainerLayout = null;
        target.mVoucherContainerLayout = null;
        target.mAddNewAddressLayout = null;
        target.mAddNewPaymentLayout = null;
        target.mAddNewVoucherLayout = null;
        target.mSummarySubtotalTextView = null;
        target.mSummaryVoucherTextView = null;
        target.mSummaryShippingFeeTextView = null;
        target.mSummaryShippingFeeContainer = null;
        target.mSummaryTaxTextView = null;
        target.mSummaryTaxContainer = null;
        target.mSummaryOurpaySelectPriceTextView = null;
        target.mSummaryOurpaySelectContainer = null;
        target.mVoucherValueContainer = null;
        target.mVoucherValueTextView = null;
        target.mVoucherPromoCodeTextView = null;
        target.mAddressLayout = null;
        target.mPaymentLayout = null;
        target.mSummaryLayout = null;
        target.mSummaryTotalTextView = null;
        target.mAddressChangeView = null;
        target.mPaymentChangeView = null;
        target.mButtonHolder = null;
        target.mPayButton = null;
        target.mPaypalButton = null;
        target.mPaypalCreditButton = null;
        target.mMasterpassButton = null;
        target.mOurpayHolder = null;
        target.mOrdersLabel = null;
        target.mNoCartItemsLayout = null;
        target.mCheckoutContainer = null;
        target.mToolbarLeftButton = null;
        target.mTitleTextView = null;
        target.mToolbarRightButton = null;
        target.mNestedScrollView = null;
        target.mDeliveryOptionRootLayout = null;
        target.mDeliveryOptionTypeText = null;
        target.mDeliveryOptionTypeOurPay = null;
        target.mDeliveryOptionPriceTextView = null;
        target.mDeliveryOptionOurpaySelectDescriptionTextView = null;

        // The listener captures the controller, so it is detached to stop the button from keeping
        // the controller reachable after unbind.
        if (partialCheckoutEmptyButton != null) {
            partialCheckoutEmptyButton.setOnClickListener(null);
            partialCheckoutEmptyButton = null;
        }
    }
}
