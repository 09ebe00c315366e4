/*
 * Wires a DetailsController to the views inside a given root view, using ButterKnife's Unbinder
 * and Utils. Each required view is looked up by resource id and stored in a controller field.
 * Three views get debounced click listeners that call back into the controller. The clicked views
 * are also kept here so that unbind can detach their listeners. The constructor runs on the UI
 * thread and must finish before the controller uses its view fields, and unbind may be called only
 * once, because a second call throws.
 */
package au.com.pelriro.ui.controller.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.ui.custom.toggleswitch.CustomToggleSwitch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DetailsController_ViewBinding implements Unbinder {
    /**
     * The controller being bound. unbind sets it to null, and that null is how a repeated unbind
     * is detected.
     */
    private DetailsController target;

    /**
     * These references are kept only so unbind can clear their click listeners. The controller's
     * own fields are nulled separately.
     */
    private View viewToolbarLeft;
    private View viewToolbarRight;
    private View viewDetailsButton;

    @UiThread
    public DetailsController_ViewBinding(final DetailsController target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method that depend on this view, and the
        // lookup uses it in its error.
        view = Utils.findRequiredView(source, R.id.partial_toolbar_left_view, "field 'mToolbarLeftView' and method 'onBackClick'");
        target.mToolbarLeftView = view;
        viewToolbarLeft = view;
        // The debouncing listener ignores a click delivered before the main thread has re-enabled
        // clicks, so a rapid double tap calls onBackClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        target.mConsentSwitchesRootLayout = Utils.findRequiredViewAsType(source, R.id.controller_details_consent_switch_layout, "field 'mConsentSwitchesRootLayout'", ViewGroup.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_title, "field 'mTitleTextView'", TextView.class);
        // The right toolbar view is looked up once as a plain View for the listener. It is then
        // cast to ImageView for the field, and the cast fails if the layout holds another type.
        view = Utils.findRequiredView(source, R.id.partial_toolbar_right_view, "field 'mSaveUserDetailsButton' and method 'saveUserDetails'");
        target.mSaveUserDetailsButton = Utils.castView(view, R.id.partial_toolbar_right_view, "field 'mSaveUserDetailsButton'", ImageView.class);
        viewToolbarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveUserDetails();
            }
        });
        target.mFirstNameText = Utils.findRequiredViewAsType(source, R.id.controller_details_text_firstname, "field 'mFirstNameText'", EditText.class);
        target.mLastNameText = Utils.findRequiredViewAsType(source, R.id.controller_details_text_lastname, "field 'mLastNameText'", EditText.class);
        target.mDateOfBirthText = Utils.findRequiredViewAsType(source, R.id.controller_details_text_birthday, "field 'mDateOfBirthText'", EditText.class);
        target.mGenderSpinner = Utils.findRequiredViewAsType(source, R.id.controller_details_spinner_gender, "field 'mGenderSpinner'", Spinner.class);
        target.mEmailAddressText = Utils.findRequiredViewAsType(source, R.id.controller_details_text_emailaddress, "field 'mEmailAddressText'", EditText.class);
        target.mPasswordText = Utils.findRequiredViewAsType(source, R.id.controller_details_text_password, "field 'mPasswordText'", EditText.class);
        target.mNewPasswordText = Utils.findRequiredViewAsType(source, R.id.controller_details_text_new_password, "field 'mNewPasswordText'", EditText.class);
        target.mConfirmPasswordText = Utils.findRequiredViewAsType(source, R.id.controller_details_text_confirm_password, "field 'mConfirmPasswordText'", EditText.class);

        // The two email-consent views are optional. If the layout lacks these ids, the fields stay
        // null, so controller code must check them before use.
        target.mEmailsToggle = Utils.findOptionalViewAsType(source, R.id.register_emails_toggle, "field 'mEmailsToggle'", CustomToggleSwitch.class);
        target.mPromotionEmailsText = Utils.findOptionalViewAsType(source, R.id.register_emails_text, "field 'mPromotionEmailsText'", TextView.class);

        // This button is bound only for its click handler, and no controller field holds it.
        view = Utils.findRequiredView(source, R.id.controller_details_button, "method 'saveChanges'");
        viewDetailsButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveChanges();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailsController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a repeated unbind reaches the guard above instead of nulling
        // fields again.
        this.target = null;

        target.mToolbarLeftView = null;
        target.mConsentSwitchesRootLayout = null;
        target.mTitleTextView = null;
        target.mSaveUserDetailsButton = null;
        target.mFirstNameText = null;
        target.mLastNameText = null;
        target.mDateOfBirthText = null;
        target.mGenderSpinner = null;
        target.mEmailAddressText = null;
        target.mPasswordText = null;
        target.mNewPasswordText = null;
        target.mConfirmPasswordText = null;
        // These fields may already be null if the optional lookups found nothing, and assigning
        // null again is harmless.
        target.mEmailsToggle = null;
        target.mPromotionEmailsText = null;

        // Removing the listeners drops the anonymous listeners that capture target, so these views
        // stop referencing the controller.
        viewToolbarLeft.setOnClickListener(null);
        viewToolbarLeft = null;
        viewToolbarRight.setOnClickListener(null);
        viewToolbarRight = null;
        viewDetailsButton.setOnClickListener(null);
        viewDetailsButton = null;
    }
}
