/*
 * Connects an AddPaymentController to its inflated layout. The constructor looks up each required
 * view by id under the source view, stores it in the matching controller field, and attaches click
 * handlers to the toolbar's left view and the camera button. unbind undoes all of this and may run
 * only once; afterwards every bound field on the controller is null and both listeners are
 * removed.
 */
package au.com.pelriro.ui.controller.checkout.addpayment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braintreepayments.cardform.view.CardForm;

public class AddPaymentController_ViewBinding implements Unbinder {
  private AddPaymentController target;

  /**
   * Kept only so unbind can detach the back-press listener from the same view it was set on.
   */
  private View view2131297203;

  /**
   * Kept only so unbind can detach the camera listener from the same view it was set on.
   */
  private View view2131296336;

  @UiThread
  public AddPaymentController_ViewBinding(final AddPaymentController target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source, and the quoted description names the
    // field or method in that error.
    target.mCardForm = Utils.findRequiredViewAsType(source, R.id.card_form, "field 'mCardForm'", CardForm.class);
    target.mButtonHolder = Utils.findRequiredView(source, R.id.partial_checkout_button_holder, "field 'mButtonHolder'");
    target.mPayButton = Utils.findRequiredViewAsType(source, R.id.partial_checkout_button_pay, "field 'mPayButton'", Button.class);
    target.mTextPaypal = Utils.findRequiredViewAsType(source, R.id.partial_checkout_button_paypal_text, "field 'mTextPaypal'", TextView.class);
    target.mPaypalButton = Utils.findRequiredViewAsType(source, R.id.partial_checkout_button_paypal, "field 'mPaypalButton'", RelativeLayout.class);
    target.mPaypalCreditButton = Utils.findRequiredViewAsType(source, R.id.partial_checkout_button_paypal_credit, "field 'mPaypalCreditButton'", RelativeLayout.class);
    target.mMasterpassButton = Utils.findRequiredViewAsType(source, R.id.partial_checkout_button_masterpass, "field 'mMasterpassButton'", RelativeLayout.class);
    target.mOurpayHolder = Utils.findRequiredViewAsType(source, R.id.partial_checkout_ourpay_panel_holder, "field 'mOurpayHolder'", LinearLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.add_payment_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mViewAddressToolarTitle = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_title, "field 'mViewAddressToolarTitle'", TextView.class);
    target.mViewAddressRightOption = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_right_view, "field 'mViewAddressRightOption'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.partial_toolbar_left_view, "method 'onBackPressed'");
    view2131297203 = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap on the
    // back view calls onBackPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_camera, "method 'launchCamera'");
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchCamera();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPaymentController target = this.target;
    // A second unbind fails here instead of clearing fields and listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding stops referring to the controller even while the remaining
    // steps run.
    this.target = null;

    target.mCardForm = null;
    target.mButtonHolder = null;
    target.mPayButton = null;
    target.mTextPaypal = null;
    target.mPaypalButton = null;
    target.mPaypalCreditButton = null;
    target.mMasterpassButton = null;
    target.mOurpayHolder = null;
    target.mNestedScrollView = null;
    target.mViewAddressToolarTitle = null;
    target.mViewAddressRightOption = null;

    // Each anonymous listener captures target, so removing it keeps a view that outlives the
    // controller from holding the controller reachable.
    view2131297203.setOnClickListener(null);
    view2131297203 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
  }
}
