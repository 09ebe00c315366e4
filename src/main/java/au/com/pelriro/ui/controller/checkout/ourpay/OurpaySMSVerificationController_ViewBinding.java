/*
 * Connects an OurpaySMSVerificationController to its inflated layout. The constructor looks up
 * each widget by resource id under the source view and stores it in the controller's fields. It
 * also wires the back, resend-code and confirm views to the controller's click handlers. unbind
 * undoes this by clearing the controller's view fields and removing the three listeners, and it
 * may be called only once per binding.
 */
package au.com.pelriro.ui.controller.checkout.ourpay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OurpaySMSVerificationController_ViewBinding implements Unbinder {
  /**
   * Controller being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private OurpaySMSVerificationController target;

  /**
   * Kept only so unbind can detach the click listener; the controller field holds the same view
   * under the narrower TextView type.
   */
  private View leftOptionView;

  private View resendCodeView;

  private View confirmButtonView;

  @UiThread
  public OurpaySMSVerificationController_ViewBinding(
      final OurpaySMSVerificationController target, View source) {
    this.target = target;

    // Reused for the three clickable views, which are fetched untyped first so the listener goes
    // on the same instance that is cast into the controller field.
    View view;
    // Required lookups throw if the id is absent from the layout or the view has another type; the
    // quoted description names the field in that error.
    target.mOurpaySMSVerificationTitle = Utils.findRequiredViewAsType(
        source, R.id.partial_toolbar_title, "field 'mOurpaySMSVerificationTitle'", TextView.class);
    view = Utils.findRequiredView(
        source,
        R.id.partial_toolbar_left_view,
        "field 'mOurpaySMSVerificationLeftOption' and method 'onBackClick'");
    target.mOurpaySMSVerificationLeftOption =
        Utils.castView(view, R.id.partial_toolbar_left_view, "field 'mOurpaySMSVerificationLeftOption'", TextView.class);
    leftOptionView = view;
    // DebouncingOnClickListener drops further taps until it re-enables itself on the main thread,
    // so rapid repeated taps call onBackClick only once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onBackClick();
          }
        });
    // The right toolbar view is bound as an ImageButton but gets no click handler here.
    target.mOurpaySMSVerificationRightOption = Utils.findRequiredViewAsType(source,
        R.id.partial_toolbar_right_view,
        "field 'mOurpaySMSVerificationRightOption'",
        ImageButton.class);
    target.mSMSVerificationPhoneExtension =
        Utils.findRequiredViewAsType(
            source,
            R.id.controller_ourpay_edittext_extension,
            "field 'mSMSVerificationPhoneExtension'",
            EditText.class);
    target.mSMSVerificationPhone =
        Utils.findRequiredViewAsType(source, R.id.controller_ourpay_edittext_phone, "field 'mSMSVerificationPhone'", EditText.class);
    target.mSMSVerificationCode =
        Utils.findRequiredViewAsType(source, R.id.controller_ourpay_edittext_code, "field 'mSMSVerificationCode'", EditText.class);
    view = Utils.findRequiredView(
        source,
        R.id.ourpay_text_resend_code,
        "field 'mSMSVerificationResendCode' and method 'onResendCode'");
    target.mSMSVerificationResendCode = Utils.castView(view, R.id.ourpay_text_resend_code,
        "field 'mSMSVerificationResendCode'", TextView.class);
    resendCodeView = view;
    // Resend taps go to onResendCode, debounced the same way as the back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResendCode();
      }
    });
    target.mSMSVerificationPhoneError =
        Utils.findRequiredViewAsType(source, R.id.ourpay_text_phone_error, "field 'mSMSVerificationPhoneError'", TextView.class);
    target.mSMSVerificationCodeError =
        Utils.findRequiredViewAsType(source, R.id.ourpay_text_code_error, "field 'mSMSVerificationCodeError'", TextView.class);
    view = Utils.findRequiredView(source,
        R.id.ourpay_button_confirm,
        "field 'mSMSVerificationConfirmButton' and method 'onConfirmButtonClick'");
    target.mSMSVerificationConfirmButton =
        Utils.castView(view, R.id.ourpay_button_confirm, "field 'mSMSVerificationConfirmButton'", Button.class);
    confirmButtonView = view;
    // Confirm taps go to onConfirmButtonClick; debouncing keeps a double tap from calling it
    // twice.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onConfirmButtonClick();
          }
        });
    // Optional lookup: if the layout lacks this id the field is set to null instead of throwing,
    // so controller code must null-check mSMSVerificationProgressBar.
    target.mSMSVerificationProgressBar = Utils.findOptionalViewAsType(source, R.id.controller_ourpay_progress_extension, "field 'mSMSVerificationProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OurpaySMSVerificationController target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The binding drops its reference to the controller first; the remaining steps work through
    // the local copy.
    this.target = null;

    target.mOurpaySMSVerificationTitle = null;
    target.mOurpaySMSVerificationLeftOption = null;
    target.mOurpaySMSVerificationRightOption = null;
    target.mSMSVerificationPhoneExtension = null;
    target.mSMSVerificationPhone = null;
    target.mSMSVerificationCode = null;
    target.mSMSVerificationResendCode = null;
    target.mSMSVerificationPhoneError = null;
    target.mSMSVerificationCodeError = null;
    target.mSMSVerificationConfirmButton = null;
    target.mSMSVerificationProgressBar = null;

    // The anonymous listeners capture the controller, so leaving them on the views would keep it
    // reachable from the view tree after unbinding.
    leftOptionView.setOnClickListener(null);
    leftOptionView = null;
    resendCodeView.setOnClickListener(null);
    resendCodeView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
