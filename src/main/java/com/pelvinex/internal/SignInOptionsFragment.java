/*
 * Fragment with protected helpers for the fingerprint and remember-me sign-in options and for a
 * show/hide password toggle. Option states are persisted in PreferenceStore under vco_* keys.
 * initRememberMeDefaults seeds those keys, setupOptionViews reads them back into the checkboxes,
 * and the toggle and setter methods write changes. The two options are coupled: while fingerprint
 * is enabled, remember-me is forced checked and its checkbox is disabled and greyed. The boolean
 * fields track the same states, but the views are driven by the stored values.
 */
package com.pelvinex.internal;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvinex.checkout.R;

public class SignInOptionsFragment extends CheckoutFragment {
    private static final String TAG = SignInOptionsFragment.class.getCanonicalName();

    private boolean rememberMeEnabled;
    private boolean rememberMeChecked;
    private boolean fingerPrintEnabled;
    private boolean fingerPrintAvailable;

    /**
     * Records which transformation togglePasswordVisibility last applied; it starts false, so the
     * first toggle reveals the password.
     */
    private boolean passwordVisible = false;

    @Override
    public String getHeaderTitle() {
        return TAG;
    }

    @Override
    public void onBackNavigation() {
    }

    /**
     * Runs only while neither vco_fp_checked nor vco_remember_me_checked is stored. A first run
     * always stores vco_remember_me_checked, so later calls do nothing. Each inner preference is
     * written only if absent, which keeps existing choices.
     */
    protected final void initRememberMeDefaults() {
        if (!PreferenceStore.getInstance().contains("vco_fp_checked") &&
                !PreferenceStore.getInstance().contains("vco_remember_me_checked")) {
            ConfigManager cm = ConfigManager.getInstance();
            boolean isTokenRefresh = cm.isTokenRefreshEnabled();

            fingerPrintAvailable = FingerprintManager.getInstance().isSupported();

            if (!PreferenceStore.getInstance().contains("vco_is_finger_print_enabled")) {
                // Fingerprint defaults on only when the device supports it and token refresh is
                // off; supported hardware with refresh on gives false.
                if (fingerPrintAvailable) {
                    if (isTokenRefresh) {
                        fingerPrintEnabled = false;
                    } else {
                        fingerPrintEnabled = true;
                    }
                } else {
                    fingerPrintEnabled = false;
                }

                PreferenceStore.getInstance().putBoolean("vco_is_finger_print_enabled", fingerPrintEnabled);
            }

            // Remember-me starts enabled exactly when fingerprint is not. This reads the field,
            // which keeps its previous value (false on a fresh instance) when the block above was
            // skipped.
            if (!PreferenceStore.getInstance().contains("vco_remember_me_enabled")) {
                if (fingerPrintEnabled) {
                    rememberMeEnabled = false;
                } else {
                    rememberMeEnabled = true;
                }

                PreferenceStore.getInstance().putBoolean("vco_remember_me_enabled", rememberMeEnabled);
            }

            if (!PreferenceStore.getInstance().contains("vco_remember_me_checked")) {
                // Remember-me defaults to checked unless token refresh is on and no username is
                // remembered; a missing or empty vco_rememberedUsername counts as none.
                if (isTokenRefresh && TextUtils.isEmpty(PreferenceStore.getInstance().getString("vco_rememberedUsername", ""))) {
                    rememberMeChecked = false;
                } else {
                    rememberMeChecked = true;
                }

                PreferenceStore.getInstance().putBoolean("vco_remember_me_checked", rememberMeChecked);
            }
        }
    }

    /**
     * Forces the stored flag to true while the fingerprint field is set, then returns the stored
     * value, or true when nothing is stored.
     */
    protected final boolean isRememberMeChecked() {
        if (fingerPrintEnabled) {
            rememberMeChecked = true;
            PreferenceStore.getInstance().putBoolean("vco_remember_me_checked", rememberMeChecked);
        }

        return PreferenceStore.getInstance().getBoolean("vco_remember_me_checked", true);
    }

    protected final void setRememberMeChecked(boolean checked) {
        if (checked) {
            rememberMeChecked = false;
        } else {
            rememberMeChecked = true;
        }

        PreferenceStore.getInstance().putBoolean("vco_remember_me_checked", checked);
    }

    /**
     * Turning fingerprint on also stores remember-me as checked, the same coupling
     * isRememberMeChecked enforces; turning it off leaves remember-me as stored.
     */
    protected final void toggleFingerPrint() {
        if (fingerPrintEnabled) {
            fingerPrintEnabled = false;
        } else {
            rememberMeChecked = true;
            PreferenceStore.getInstance().putBoolean("vco_remember_me_checked", rememberMeChecked);
            fingerPrintEnabled = true;
        }

        PreferenceStore.getInstance().putBoolean("vco_is_finger_print_enabled", fingerPrintEnabled);
    }

    /**
     * The option row is hidden when cookie-policy consent is stored as false; a missing value
     * counts as consented. The fingerprint box follows its stored flag but is enabled only on
     * supported hardware.
     */
    protected final void setupOptionViews(CheckBox tbFingerPrint, CheckBox cbRememberMe, RelativeLayout rlOptions) {
        boolean isCookiePolicyContentConsented = PreferenceStore.getInstance().getBoolean("vco_cookie_policy_consent", true);

        if (!isCookiePolicyContentConsented) {
            rlOptions.setVisibility(View.GONE);
        }

        tbFingerPrint.setChecked(PreferenceStore.getInstance().getBoolean("vco_is_finger_print_enabled", false));
        tbFingerPrint.setEnabled(FingerprintManager.getInstance().isSupported());
        cbRememberMe.setChecked(isRememberMeChecked());
        // Remember-me is enabled exactly when the stored fingerprint flag is false, falling back
        // to the field if nothing is stored; it is persisted before the checkbox reads it back.
        rememberMeEnabled = PreferenceStore.getInstance().getBoolean("vco_is_finger_print_enabled", fingerPrintEnabled) ? false : true;
        PreferenceStore.getInstance().putBoolean("vco_remember_me_enabled", rememberMeEnabled);
        cbRememberMe.setEnabled(PreferenceStore.getInstance().getBoolean("vco_remember_me_enabled", false));

        cbRememberMe.setTextColor(PreferenceStore.getInstance().getBoolean("vco_is_finger_print_enabled", false) ? getResources().getColor(R.color.vco_color_manatee_light) : getResources().getColor(R.color.vco_color_outer_space));
        tbFingerPrint.setTextColor(!FingerprintManager.getInstance().isSupported() ? getResources().getColor(R.color.vco_color_manatee_light) : getResources().getColor(R.color.vco_color_outer_space));

        if (!FingerprintManager.getInstance().isSupported()) {
            tbFingerPrint.setVisibility(View.GONE);
            RelativeLayout.LayoutParams rlpRememberMe;
            rlpRememberMe = (RelativeLayout.LayoutParams) cbRememberMe.getLayoutParams();
            // Passing 0 as the subject clears the ALIGN_PARENT_RIGHT rule, so remember-me no
            // longer sits at the right edge once the fingerprint box is gone.
            rlpRememberMe.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            cbRememberMe.setLayoutParams(rlpRememberMe);
        }
    }

    protected final void togglePasswordVisibility(EditText etPasswordCA, TextView tvPasswordVisibilityCA) {
        if (passwordVisible) {
            etPasswordCA.setTransformationMethod(PasswordTransformationMethod.getInstance());
            tvPasswordVisibilityCA.setText(R.string.vco_label_createAccount_show_password);
            passwordVisible = false;
        } else {
            etPasswordCA.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            tvPasswordVisibilityCA.setText(R.string.vco_label_createAccount_hide_password);
            passwordVisible = true;
        }

        // Moves the cursor to the end of the text after the transformation change, so typing
        // continues after the last character.
        etPasswordCA.setSelection(etPasswordCA.getText().length());
    }

    /**
     * Left-aligns remember-me when fingerprint is unsupported. Otherwise it places remember-me
     * beside the fingerprint box if their estimated combined width fits the screen, or below it
     * with a top margin if not.
     */
    protected final void alignRememberMeCheckbox(CheckBox tbFingerPrint, CheckBox cbRememberMe) {
        RelativeLayout.LayoutParams rlpRememberMe;

        if (!FingerprintManager.getInstance().isSupported()) {
            rlpRememberMe = (RelativeLayout.LayoutParams) cbRememberMe.getLayoutParams();
            rlpRememberMe.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            cbRememberMe.setLayoutParams(rlpRememberMe);
        } else {
            // Rough estimate of the width needed to place both checkboxes side by side.
            int drawableSize1 = tbFingerPrint.getCompoundDrawables()[0].getBounds().width();
            int drawableSize2 = tbFingerPrint.getCompoundDrawables()[0].getBounds().width();
            Context context = this.getContext();

            // Texts of both checkboxes plus checkbox, spacing and padding sizes.
            float contentWidth = measureTextWidth(tbFingerPrint.getText().toString(), 14)
                    + measureTextWidth(cbRememberMe.getText().toString(), 14) + 54 + 24 + 20;

            // Converts the drawable widths from px to dp, adds the dp estimate for the content,
            // then converts the total back to px. For example, 96 px of drawables at density 2 is
            // 48 dp; adding 180 dp gives 228 dp, or 456 px.
            int tbfpSize = CheckoutUtils.dpToPxRounded(context,
                    CheckoutUtils.pxToDp(this.getContext(), drawableSize1 + drawableSize2) + contentWidth);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) this.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            rlpRememberMe = (RelativeLayout.LayoutParams) cbRememberMe.getLayoutParams();

            // The 456 px total stays on one row on a 720 px wide screen; on a 400 px screen
            // remember-me drops below.
            if (tbfpSize > displayMetrics.widthPixels) {
                rlpRememberMe.setMargins(0, CheckoutUtils.dpToPxRounded(this.getContext(), 15.0F), 0, 10);
                rlpRememberMe.addRule(RelativeLayout.BELOW, tbFingerPrint.getId());
            } else {
                rlpRememberMe.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, tbFingerPrint.getId());
                rlpRememberMe.setMargins(24, 0, 0, 10);
            }

            cbRememberMe.setLayoutParams(rlpRememberMe);
        }
    }
}
