/*
 * Binds the views of a RegisterController's layout to its fields with Butter Knife and wires five
 * clickable views to the controller's click handlers. The constructor looks up each view in the
 * given source view. Required views must exist and have the expected class, while optional ones
 * are left null when absent. It also registers one debouncing listener per clickable view. Those
 * five views are kept here so that unbind can detach their listeners. unbind may run only once,
 * and afterwards the controller's bound fields are null.
 */
package au.com.pelriro.ui.controller.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.ui.custom.toggleswitch.CustomToggleSwitch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterController_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private RegisterController target;

  /**
   * Held only so that unbind can remove this view's listener; the other four View fields below
   * serve the same purpose for their own handlers.
   */
  private View backArrowView;

  private View closeIconView;

  private View backIconView;

  private View loginTextView;

  private View facebookLoginView;

  @UiThread
  public RegisterController_ViewBinding(
      final RegisterController target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the source hierarchy or the view is not of
    // the given class. The quoted description names the field in that error message.
    target.mConsentSwitchesRootLayout = Utils.findRequiredViewAsType(source,
        R.id.controller_register_consent_switch_layout, "field 'mConsentSwitchesRootLayout'", ViewGroup.class);
    target.mToolBarTitle = Utils.findRequiredViewAsType(source,
        R.id.partial_toolbar_title, "field 'mToolBarTitle'", TextView.class);
    target.mRegisterForenameField = Utils.findRequiredViewAsType(source,
        R.id.controller_register_forename_field, "field 'mRegisterForenameField'", TextView.class);
    target.mRegisterSurnameField = Utils.findRequiredViewAsType(source,
        R.id.controller_register_surname_field, "field 'mRegisterSurnameField'", TextView.class);
    target.mRegisterEmailField = Utils.findRequiredViewAsType(source,
        R.id.controller_register_email_field, "field 'mRegisterEmailField'", TextView.class);
    target.mRegisterPasswordField = Utils.findRequiredViewAsType(source,
        R.id.controller_register_password_field, "field 'mRegisterPasswordField'", TextView.class);
    target.mTermsCheck = Utils.findRequiredViewAsType(source,
        R.id.controller_register_terms_conditions_check, "field 'mTermsCheck'", CheckBox.class);
    target.mTermsLink = Utils.findRequiredViewAsType(source,
        R.id.controller_register_terms_link, "field 'mTermsLink'", TextView.class);
    target.mSignUpButton = Utils.findRequiredViewAsType(source,
        R.id.controller_register_sign_up_button, "field 'mSignUpButton'", Button.class);
    // Optional lookups return null when the layout lacks the id, so the toggle, text and
    // legal-link fields from here on may be null, and code using them must check first.
    target.mTermsToggle = Utils.findOptionalViewAsType(source,
        R.id.controller_register_tnc_toggle, "field 'mTermsToggle'", CustomToggleSwitch.class);
    target.mTermsText = Utils.findOptionalViewAsType(source,
        R.id.controller_register_tnc_text, "field 'mTermsText'", TextView.class);
    target.mEmailsToggle = Utils.findOptionalViewAsType(source,
        R.id.controller_register_emails_toggle, "field 'mEmailsToggle'", CustomToggleSwitch.class);
    target.mEmailsText = Utils.findOptionalViewAsType(source,
        R.id.controller_register_emails_text, "field 'mEmailsText'", TextView.class);
    target.mLegalitiesContainer = Utils.findOptionalViewAsType(source,
        R.id.controller_login_legalities_container, "field 'mLegalitiesContainer'", ViewGroup.class);
    target.mAboutUsTextView = Utils.findOptionalViewAsType(source,
        R.id.controller_login_about_us_textview, "field 'mAboutUsTextView'", TextView.class);
    target.mTncTextView = Utils.findOptionalViewAsType(source,
        R.id.controller_login_tnc_textview, "field 'mTncTextView'", TextView.class);
    target.mPrivacyTextView = Utils.findOptionalViewAsType(source,
        R.id.controller_login_privacy_textview, "field 'mPrivacyTextView'", TextView.class);
    // The left toolbar view is looked up once and used twice: it is cast to TextView for
    // mLeftButton and given the back-arrow click handler.
    view = Utils.findRequiredView(source, R.id.partial_toolbar_left_view, "method 'onBackArrowClick'");
    target.mLeftButton = Utils.castView(view, R.id.partial_toolbar_left_view, "field 'mLeftButton'", TextView.class);
    backArrowView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // processed, so a fast double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackArrowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.partial_toolbar_right_view, "method 'onCloseIconClick'");
    closeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.controller_register_back_icon, "method 'onBackIconClick'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.controller_register_login_text, "method 'onLoginClick'");
    loginTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick();
      }
    });
    // Although the id carries the controller_login prefix, it is looked up as required, so the
    // register layout must contain a view with it or binding fails.
    view = Utils.findRequiredView(source, R.id.controller_login_fb_layout, "method 'onFacebookLoginClick'");
    facebookLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFacebookLoginClick();
      }
    });
  }

  /**
   * CallSuper obliges any subclass that overrides unbind to call this version, so the controller's
   * fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterController target = this.target;
    // A second call throws instead of passing silently. target is cleared before the fields, so
    // any later call sees the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the controller's fields drops its references to the view tree, so the views can be
    // collected while the controller lives on.
    target.mConsentSwitchesRootLayout = null;
    target.mToolBarTitle = null;
    target.mRegisterForenameField = null;
    target.mRegisterSurnameField = null;
    target.mRegisterEmailField = null;
    target.mRegisterPasswordField = null;
    target.mTermsCheck = null;
    target.mTermsLink = null;
    target.mSignUpButton = null;
    target.mTermsToggle = null;
    target.mTermsText = null;
    target.mEmailsToggle = null;
    target.mEmailsText = null;
    target.mLegalitiesContainer = null;
    target.mAboutUsTextView = null;
    target.mTncTextView = null;
    target.mPrivacyTextView = null;
    target.mLeftButton = null;

    // Detaching the anonymous listeners, which capture target, removes the views' path back to the
    // controller.
    backArrowView.setOnClickListener(null);
    backArrowView = null;
    closeIconView.setOnClickListener(null);
    closeIconView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
    loginTextView.setOnClickListener(null);
    loginTextView = null;
    facebookLoginView.setOnClickListener(null);
    facebookLoginView = null;
  }
}
