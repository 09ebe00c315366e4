/*
 * Binds a LoginController to the views of its inflated layout and wires its click handlers, then
 * releases all of it on unbind. The constructor finds each view by id under the source view.
 * Required lookups fail at bind time if the view is missing or of the wrong type. Optional ones
 * leave the field null. Each clickable view gets a DebouncingOnClickListener that calls a handler
 * method on the controller, and the view is kept here so unbind can detach it. Bind once, then
 * unbind exactly once; a second unbind throws IllegalStateException.
 */
package au.com.pelriro.ui.controller.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginController_ViewBinding implements Unbinder {
    /**
     * The controller being bound; unbind sets it to null, and that null is how a repeated unbind
     * is detected.
     */
    private LoginController target;

    /**
     * Clickable views held only so unbind can remove their listeners; three of them (toolbar right
     * view, close icon, Facebook layout) have no matching field on the controller.
     */
    private View signUpView;
    private View forgotPasswordView;
    private View leftButtonView;
    private View toolbarRightView;
    private View closeIconView;
    private View facebookLayoutView;

    @UiThread
    public LoginController_ViewBinding(final LoginController target, View source) {
        this.target = target;

        // Reused for each view that needs both a field assignment and a click listener.
        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_title_login, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.controller_login_email_edittext, "field 'mEmailEditText'", EditText.class);
        target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.controller_login_password_edittext, "field 'mPasswordEditText'", EditText.class);
        target.mLoginButton = Utils.findRequiredViewAsType(source, R.id.controller_login_button, "field 'mLoginButton'", Button.class);
        // The description names both the field and the handler, so a missing view reports both in
        // the Butter Knife error message.
        view = Utils.findRequiredView(source, R.id.controller_login_signup_text, "field 'mSignUpTextView' and method 'onSignUpClick'");
        target.mSignUpTextView = Utils.castView(view, R.id.controller_login_signup_text, "field 'mSignUpTextView'", TextView.class);
        signUpView = view;
        // Debounced listeners suppress a burst of repeated clicks, so a quick double tap does not
        // open the sign-up flow twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSignUpClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.controller_login_forgot_password_text, "field 'mForgotPasswordTextView' and method 'onForgotPasswordClick'");
        target.mForgotPasswordTextView = Utils.castView(view, R.id.controller_login_forgot_password_text, "field 'mForgotPasswordTextView'", TextView.class);
        forgotPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onForgotPasswordClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.partial_toolbar_left_view, "field 'mLeftButton' and method 'onBackPress'");
        // Stored without a castView step, unlike the other clickable views.
        target.mLeftButton = view;
        leftButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPress();
            }
        });
        // These four lookups are optional, so the fields are null when the layout lacks those ids,
        // and controller code must check before using them.
        target.mLegalitiesContainer = Utils.findOptionalViewAsType(source, R.id.controller_login_legalities_container, "field 'mLegalitiesContainer'", ViewGroup.class);
        target.mAboutUsTextView = Utils.findOptionalViewAsType(source, R.id.controller_login_about_us_textview, "field 'mAboutUsTextView'", TextView.class);
        target.mTncTextView = Utils.findOptionalViewAsType(source, R.id.controller_login_tnc_textview, "field 'mTncTextView'", TextView.class);
        target.mPrivacyTextView = Utils.findOptionalViewAsType(source, R.id.controller_login_privacy_textview, "field 'mPrivacyTextView'", TextView.class);
        // The toolbar right view and the close icon both route to onCloseIconClick, so either one
        // closes the screen.
        view = Utils.findRequiredView(source, R.id.partial_toolbar_right_view, "method 'onCloseIconClick'");
        toolbarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseIconClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.controller_login_close_icon, "method 'onCloseIconClick'");
        closeIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseIconClick();
            }
        });
        // Only a click handler is bound here; the controller gets no field for this layout.
        view = Utils.findRequiredView(source, R.id.controller_login_fb_layout, "method 'onFacebookButtonClick'");
        facebookLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFacebookButtonClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied and cleared before anything else, so a second unbind finds null and
        // throws instead of clearing twice.
        LoginController target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mToolbarTitle = null;
        target.mEmailEditText = null;
        target.mPasswordEditText = null;
        target.mLoginButton = null;
        target.mSignUpTextView = null;
        target.mForgotPasswordTextView = null;
        target.mLeftButton = null;
        target.mLegalitiesContainer = null;
        target.mAboutUsTextView = null;
        target.mTncTextView = null;
        target.mPrivacyTextView = null;

        // These views cannot be null here, because the required lookups in the constructor would
        // have thrown. Removing the listeners stops detached views from calling into the
        // controller after unbind.
        signUpView.setOnClickListener(null);
        signUpView = null;
        forgotPasswordView.setOnClickListener(null);
        forgotPasswordView = null;
        leftButtonView.setOnClickListener(null);
        leftButtonView = null;
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
        closeIconView.setOnClickListener(null);
        closeIconView = null;
        facebookLayoutView.setOnClickListener(null);
        facebookLayoutView = null;
    }
}
