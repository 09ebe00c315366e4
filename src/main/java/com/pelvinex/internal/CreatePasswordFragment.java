/*
 * Runs the screen where a user creates a new password, checking each keystroke against four rules
 * and enabling Continue only when none fails. onCreate must run first: it reads userId from the
 * fragment arguments and registers with the EventBus, and onDestroy unregisters. onCreateView
 * binds the views and wires the listeners. The consecutive-character and email-fragment messages
 * share two rows, emailPortionView and repeatingCharsView, tracked by currentErrorView and
 * emailErrorTarget. submitPassword saves the remember-me and fingerprint choices and starts
 * sign-in through showSpinner. A later bus event 29 shows the server's error, clears the field and
 * resets the shared error state.
 */
package com.pelvinex.internal;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.vco.response.walletservice.IntentUpdateResponse;
import com.pelvinex.checkout.widget.ExpandableHeader;
import com.pelvinex.checkout.widget.progressbar.VCOProgressSpinner;

import java.util.ArrayList;

/**
 * The fragment is registered as an EventBus listener between onCreate and onDestroy, so
 * handleEvent can be called at any point in that span.
 */
public class CreatePasswordFragment extends SignInOptionsFragment implements EventListener{
    /**
     * Returned as the header title by getHeaderTitle, so the title is the class's canonical name.
     */
    private static String TAG = CreatePasswordFragment.class.getCanonicalName();
        /**
         * Read in onCreateView from the "vco_rememberedUsername" preference. Each edit checks the
         * password for a five-character fragment of this value.
         */
        String rememberedUsername;
         EditText passwordField;
         Button continueButton;
         /**
          * Last captured password, written by the focus listener and by submitPassword;
          * onSignInFinished passes it to ErrorStore.
          */
         String password;
         /**
          * Taken from the "userId" argument; used by the validator, and saved as the remembered
          * username when remember-me is checked at submit.
          */
         String userId;
    /**
     * Checkbox state captured once in onCreateView, used as the "before" value when submitPassword
     * tracks the remember-me checkbox.
     */
    private boolean rememberMeChecked;
         CheckBox rememberMeCheckbox;
         CheckBox fingerprintCheckbox;
         RelativeLayout usernamePrefsContainer;
         TextView showPasswordToggle;
         TextView invalidPasswordView;
         TextView serverErrorView;
         TextView emailPortionView;
         TextView repeatingCharsView;
         TextView passwordLengthView;
         TextView specialCharsView;
         /**
          * Each of the four rule flags holds the result of the latest keystroke; Continue is
          * enabled only when all four are false.
          */
         boolean consecCharsError = false;
         boolean emailPortionError = false;
    private TextView defaultErrorView;
         /**
          * Row now holding the email-fragment message; defaultErrorView means the message occupies
          * no row. Reset to defaultErrorView by event 29.
          */
         TextView emailErrorTarget;
         /**
          * Row now holding the consecutive-character message, under the same defaultErrorView
          * convention as emailErrorTarget.
          */
         TextView currentErrorView;
         TextView invalidPasswordLabel;
    private TextView createPasswordTitle;
    private TextView enterPasswordLabel;
    private ExpandableHeader header;
    private LinearLayout contentContainer;
    private ScrollView rootLayout;
         boolean specialCharsError = false;
         boolean passwordLengthError = false;
         View divider;
         ImageView errorIcon;
    private TextView passwordHint;
    /**
     * Fingerprint checkbox state captured in onCreateView, used as the "before" value for the
     * "Touch id" analytics event.
     */
    private boolean fingerprintChecked;
         /**
          * Rules panel, faded in by the text watcher when it is GONE and text is present; faded
          * out on a server error.
          */
         RelativeLayout passwordRulesLayout;
    private VCOProgressSpinner progressSpinner;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        this.setHasOptionsMenu(true);

        Bundle args = getArguments();
        userId = args.getString("userId");
        initRememberMeDefaults();
        // Paired with removeListener in onDestroy, so the fragment gets bus events for its whole
        // created lifetime.
        EventBus.getInstance().addListener(this);


        screenName = "OTP: Create New Password";
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Inflated with no parent, so the root view is attached by the caller rather than by the
        // inflater.
        rootView = inflater.inflate(R.layout.vco_fragment_fp_create_password, null);


        // The preference is read with a null default and trimmed before being stored in the field.
        rememberedUsername = CheckoutUtils.trimOrEmpty(PreferenceStore.getInstance().getString("vco_rememberedUsername", null));

        defaultErrorView = ((TextView) rootView.findViewById(R.id.initialization));
        invalidPasswordView = ((TextView) rootView.findViewById(R.id.vco_fp_tv_invalid_password));
        errorIcon = ((ImageView) rootView.findViewById(R.id.erroricon));
        progressSpinner = ((VCOProgressSpinner) rootView.findViewById(R.id.spinner));
        divider = rootView.findViewById(R.id.vco_v_divider);
        passwordRulesLayout = ((RelativeLayout) rootView.findViewById(R.id.pwd_rules));
        serverErrorView = ((TextView) rootView.findViewById(R.id.vco_server_error));
        repeatingCharsView = ((TextView) rootView.findViewById(R.id.repeating_chars));
        specialCharsView = ((TextView) rootView.findViewById(R.id.special_chars));
        passwordLengthView = ((TextView) rootView.findViewById(R.id.pwd_length));
        emailPortionView = ((TextView) rootView.findViewById(R.id.email_portion));
        passwordField = (EditText) rootView.findViewById(R.id.com_pelvinex_checkout_et_create_new_password);
        passwordHint = ((TextView) rootView.findViewById(R.id.com_pelvinex_checkout_create_new_password_password_hint));
        showPasswordToggle = (TextView) rootView.findViewById(R.id.com_pelvinex_checkout_et_create_new_password_show_password);
        continueButton = (Button) rootView.findViewById(R.id.com_pelvinex_checkout_bt_create_password);
        rememberMeCheckbox = (CheckBox) rootView.findViewById(R.id.com_pelvinex_checkout_cb_create_new_password_RememberMePreferences);
        fingerprintCheckbox = (CheckBox) rootView.findViewById(R.id.com_pelvinex_checkout_cb_create_new_password_FpPreferences);
        usernamePrefsContainer = (RelativeLayout) rootView
                .findViewById(R.id.com_pelvinex_checkout_rl_create_new_password_usernamePreferencesContainer);
        header = (ExpandableHeader) rootView.findViewById(R.id.vco_header);
        contentContainer = ((LinearLayout) rootView.findViewById(R.id.vco_fp_ll_container));
        rootLayout = ((ScrollView) rootView.findViewById(R.id.rootLayout));
        createPasswordTitle = ((TextView) rootView.findViewById(R.id.vco_fp_tv_create_new_password));
        enterPasswordLabel = ((TextView) rootView.findViewById(R.id.vco_fp_tv_enter_password));
        invalidPasswordLabel = ((TextView) rootView.findViewById(R.id.vco_fp_tv_create_password));

        bindAlertViews(rootView);
        bindTermsLinks(rootView);


        // Lays out the option views first, then snapshots both checkboxes so submitPassword can
        // report before and after states.
        setupOptionViews(fingerprintCheckbox, rememberMeCheckbox, usernamePrefsContainer);
        alignRememberMeCheckbox(fingerprintCheckbox, rememberMeCheckbox);
        this.fingerprintChecked = fingerprintCheckbox.isChecked();
        this.rememberMeChecked = rememberMeCheckbox.isChecked();

        // Both message slots start on defaultErrorView, which the hide checks in the text watcher
        // treat as "no row in use".
        this.emailErrorTarget = defaultErrorView;
        this.currentErrorView = defaultErrorView;

        // Stays disabled until onTextChanged finds all four rule flags false.
        continueButton.setEnabled(false);

        String font = getResources().getString(R.string.font_open_sans_semi_bold);

        Typeface typeface = FontLoader.getInstance(getContext().getAssets()).getTypeface(font);
        fingerprintCheckbox.setTypeface(typeface, Typeface.NORMAL);
        rememberMeCheckbox.setTypeface(typeface);

        hideServerError();
        hideServerAlert();

        // Seeds the password as valid; the focus listener overwrites this with the FieldValidator
        // result once the field loses focus with text.
        fieldValidity.put(passwordField.getId(), true);


        // Posted so it runs after layout, when getHeight() returns the measured ScrollView height
        // and not 0.
        rootLayout.post(new Runnable() {
            @Override
            public final void run() {
                header.setMaxHeight(rootLayout.getHeight());

            }
        });




        // While the header expands the content is hidden; on collapse it fades back in over 233
        // ms.
        header.setExpandableHeaderListener(new ExpandableHeader.ExpandableHeaderListener() {
            @Override
            public final void onCloseRequested() {
                AnalyticsTracker.getInstance().trackButtonClick("Close");
            }

            @Override
            public final void onCloseDismissed() {
                AnalyticsTracker.getInstance().trackButtonClick("No");
                contentContainer.setVisibility(View.INVISIBLE);
            }

            @Override
            public final void onCloseConfirmed() {
                AnalyticsTracker.getInstance().trackAbandonment();
                AnalyticsTracker.getInstance().trackButtonClick("Yes");

                // A confirmed close ends the activity with a null response.
                VisaActivity.getInstance().finishWithResponse(null);
            }

            @Override
            public final void onCollapsed() {
                contentContainer.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.vco_fade_in);
                animation.setStartOffset(0);
                animation.setDuration(233);
                contentContainer.startAnimation(animation);
                contentContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public final void onExpanding() {
                contentContainer.setVisibility(View.INVISIBLE);
            }
        });




        continueButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                // Submits before tracking, so the click is tracked even when submitPassword
                // returns early on an empty field.
                submitPassword();
                AnalyticsTracker.getInstance().trackButtonClick("Create Password");
            }
        });


        showPasswordToggle.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {

                // The analytics label reads the toggle text after togglePasswordVisibility has
                // changed it, so it reflects the new state.
                togglePasswordVisibility(passwordField, showPasswordToggle);

                AnalyticsTracker.getInstance().trackButtonClick(
                        showPasswordToggle.getText().equals("Show Password") ? "Show Password" : "Hide Password");
            }
        });


        fingerprintCheckbox.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                toggleFingerPrint();
                // Option views are laid out again after each fingerprint toggle, as they are at
                // start and on remember-me taps.
                setupOptionViews(fingerprintCheckbox, rememberMeCheckbox, usernamePrefsContainer);

            }
        });

        rememberMeCheckbox.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {

                setRememberMeChecked(rememberMeCheckbox.isChecked());

                setupOptionViews(fingerprintCheckbox, rememberMeCheckbox, usernamePrefsContainer);

                // Tapping the checkbox hides the soft keyboard.
                CreatePasswordFragment.getVisaActivity().setKeyboardVisible(rememberMeCheckbox, false);
            }
        });


        passwordField.setOnFocusChangeListener(new FocusChangeListener() {

            @Override
            public final void onFieldFocusChanged(boolean hasFocus) {
                // Runs on every focus change, so the captured value is written back into the field
                // before the early return.
                password = captureEditTextValue(passwordField, password);
                // setText fires the TextWatcher again, so the rule checks and the trim in
                // afterTextChanged rerun on this value.
                passwordField.setText(password);
                boolean passwordFieldEmpty = TextUtils.isEmpty(password);

                // validate only once the field has lost focus with some input
                if (!isVisible() || hasFocus || passwordFieldEmpty) {
                    return;
                }
                String oldPassword = password;
                // Reads the field again without trimming for the validator; the earlier value is
                // no longer used.
                password = CheckoutUtils.getTextOptionallyTrimmed(passwordField, false);

                @SuppressWarnings("unchecked")
                ArrayList<String> messages = FieldValidator.validatePassword(getActivity(), password, userId);
                String errorsString = CheckoutUtils.joinLines(messages);
                CheckoutUtils.setErrorMessage(passwordField, errorsString);
                // The field counts as valid only when the validator returns no messages.
                boolean valid = messages.isEmpty();
                fieldValidity.put(passwordField.getId(), valid);

            }
        });


        passwordField.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides a server error left by event 29.
                serverErrorView.setVisibility(View.GONE);
                // With text present the rules are checked; an empty field only turns the length
                // and special-character rows back to the neutral colour.
                if (passwordField.getText().toString() != null && !passwordField.getText().toString().isEmpty()) {

                    // The rules panel fades in over 400 ms only when it is GONE, so later
                    // keystrokes do not restart the animation.
                    if (passwordRulesLayout.getVisibility() == View.GONE) {
                        passwordRulesLayout.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.vco_fade_in);
                        animation.setStartOffset(0);
                        animation.setDuration(400);
                        passwordRulesLayout.startAnimation(animation);
                    }

                    String pwdStr = s.toString();

                    // Clears the invalid-password state set by an empty submit or by event 29.
                    invalidPasswordView.setVisibility(View.GONE);
                    errorIcon.setVisibility(View.GONE);
                    invalidPasswordLabel.setVisibility(View.VISIBLE);
                    divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.vco_color_cta_circular_layout));

                    // Every keystroke that fails a rule logs an analytics error, even if the rule
                    // already failed on the previous keystroke.
                    if (CheckoutUtils.containsDisallowedChars(pwdStr)) {
                        AnalyticsTracker.getInstance().trackError("User validation error", 0,
                                getString(R.string.vco_exo_create_pwd_allowed_special_chars), null);
                        specialCharsView.setTextColor(ContextCompat.getColor(getContext(), R.color.vco_color_true_red));
                        specialCharsError = true;
                    } else {
                        specialCharsError = false;
                        specialCharsView.setTextColor(ContextCompat.getColor(getContext(), R.color.vco_color_midnight_blue));
                    }

                    // The password must pass both the minimum and maximum length checks; failing
                    // either marks the length row red.
                    if (CheckoutUtils.hasMinimumLength(pwdStr) && CheckoutUtils.hasMaximumLength(pwdStr)) {
                        passwordLengthError = false;
                        passwordLengthView.setTextColor(ContextCompat.getColor(getContext(), R.color.vco_color_midnight_blue));
                    } else {
                        AnalyticsTracker.getInstance().trackError("User validation error", 0,
                                getString(R.string.vco_exo_create_pwd_length), null);
                        passwordLengthError = true;
                        passwordLengthView.setTextColor(ContextCompat.getColor(getContext(), R.color.vco_color_true_red));
                    }

                    if (CheckoutUtils.hasTripleRepeatedChar(pwdStr)) {
                        AnalyticsTracker.getInstance().trackError("User validation error", 0, getString(R.string.vco_exo_create_pwd_consec_chars),
                                null);

                        // A row is chosen only when the rule first starts failing, so a message
                        // stays in its row across later keystrokes.
                        if (!consecCharsError) {

                            // Takes emailPortionView unless the email message already holds it,
                            // then falls back to repeatingCharsView. Example: email failing in
                            // emailPortionView, then "aaa" typed, puts this message in
                            // repeatingCharsView.
                            if (!emailPortionError || emailErrorTarget != emailPortionView) {
                                currentErrorView = emailPortionView;

                            } else {
                                currentErrorView = repeatingCharsView;
                            }

                            consecCharsError = true;
                            currentErrorView.setText(R.string.vco_exo_create_pwd_consec_chars);
                            currentErrorView.setTextColor(ContextCompat.getColor(getContext(), R.color.vco_color_true_red));

                            // Fades in only a hidden row, so a row already showing the other
                            // message is retitled without flashing.
                            if (currentErrorView.getVisibility() == View.GONE) {
                                AnimationHelper.animateView(getContext(), currentErrorView, R.anim.vco_fade_in);
                            }
                        }
                    } else {
                        consecCharsError = false;

                        // Hides this row unless the email message is still showing in it, so
                        // clearing this rule never hides a row still used by the other message.
                        if ((currentErrorView != emailErrorTarget || (!emailPortionError && currentErrorView != defaultErrorView))
                                && currentErrorView.getVisibility() != View.GONE) {
                            AnimationHelper.animateView(getContext(), (View) currentErrorView, R.anim.vco_fade_out);
                        }

                    }

                    // Compares the password with the username read in onCreateView; an empty
                    // remembered name still goes through the same check.
                    if (CheckoutUtils.containsFiveCharFragmentOf(pwdStr, rememberedUsername)) {
                        AnalyticsTracker.getInstance().trackError("User validation error", 0, getString(R.string.vco_exo_create_pwd_email_portion),
                                null);

                        // The mirror of the consecutive-character choice. If both rules fail on
                        // the same keystroke, the consecutive check runs first and takes
                        // emailPortionView, so this message finds currentErrorView there and goes
                        // to repeatingCharsView.
                        if (!emailPortionError) {

                            if (!consecCharsError || currentErrorView != emailPortionView) {
                                emailErrorTarget = emailPortionView;
                            } else {
                                emailErrorTarget = repeatingCharsView;
                            }
                            emailPortionError = true;
                            emailErrorTarget.setText(R.string.vco_exo_create_pwd_email_portion);
                            emailErrorTarget.setTextColor(ContextCompat.getColor(getContext(), R.color.vco_color_true_red));

                            if (emailErrorTarget.getVisibility() == View.GONE) {
                                AnimationHelper.animateView(getContext(), emailErrorTarget, R.anim.vco_fade_in);
                            }

                        }

                    } else {
                        emailPortionError = false;
                        // Hides this row unless the consecutive-character message is still showing
                        // in it, so clearing this rule never hides a row still used by the other message.
                        if ((currentErrorView != emailErrorTarget || (!consecCharsError && emailErrorTarget != defaultErrorView))
                                && emailErrorTarget.getVisibility() != View.GONE) {
                            AnimationHelper.animateView(getContext(), (View) emailErrorTarget, R.anim.vco_fade_out);
                        }

                    }

                    // Continue is enabled only when the last keystroke cleared all four rule
                    // flags.
                    boolean isVaidForm = (!specialCharsError && !passwordLengthError && !consecCharsError && !emailPortionError);
                    if (isVaidForm) {
                        continueButton.setEnabled(true);
                    } else {
                        continueButton.setEnabled(false);
                    }

                } else {
                        passwordLengthView.setTextColor(ContextCompat.getColor(getContext(), R.color.vco_color_midnight_blue));
                        specialCharsView.setTextColor(ContextCompat.getColor(getContext(), R.color.vco_color_midnight_blue));
                }

            }
            @Override
            public final synchronized void afterTextChanged(Editable s) {
                String trimmedText = CheckoutUtils.getTrimmedText(passwordField);
                if (!passwordField.getText().toString().equals(trimmedText)) {
                    passwordField.setText(trimmedText);
                    passwordField.setSelection(trimmedText.length());
                }
            }
        });

        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        header.setMinHeight(48);
        contentContainer.setVisibility(View.VISIBLE);

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.vco_slide_in_bottom_up_with_alpha_change);
        animation.setStartOffset(267);
        animation.setDuration(233);
        createPasswordTitle.startAnimation(animation);

        animation = AnimationUtils.loadAnimation(getContext(), R.anim.vco_slide_in_bottom_up_with_alpha_change);
        animation.setStartOffset(267);
        animation.setDuration(233);
        enterPasswordLabel.startAnimation(animation);

        animation = AnimationUtils.loadAnimation(getContext(), R.anim.vco_slide_in_bottom_up_with_alpha_change);
        animation.setStartOffset(367);
        animation.setDuration(233);
        invalidPasswordLabel.startAnimation(animation);

        animation = AnimationUtils.loadAnimation(getContext(), R.anim.vco_slide_in_bottom_up_with_alpha_change);
        animation.setStartOffset(367);
        animation.setDuration(233);
        showPasswordToggle.startAnimation(animation);

        animation = AnimationUtils.loadAnimation(getContext(), R.anim.vco_slide_in_bottom_up_with_alpha_change);
        animation.setStartOffset(367);
        animation.setDuration(233);
        passwordField.startAnimation(animation);

        animation = AnimationUtils.loadAnimation(getContext(), R.anim.vco_slide_in_bottom_up_with_alpha_change);
        animation.setStartOffset(367);
        animation.setDuration(233);
        rootView.findViewById(R.id.vco_v_divider).startAnimation(animation);

        animation = AnimationUtils.loadAnimation(getContext(), R.anim.vco_slide_in_bottom_up_with_alpha_change);
        animation.setStartOffset(467);
        animation.setDuration(233);
        passwordRulesLayout.startAnimation(animation);

        animation = AnimationUtils.loadAnimation(getContext(), R.anim.vco_slide_in_bottom_up_with_alpha_change);
        animation.setStartOffset(567);
        animation.setDuration(233);
        rootView.findViewById(R.id.com_pelvinex_checkout_rl_create_new_password_usernamePreferencesContainer).startAnimation(animation);

        animation = AnimationUtils.loadAnimation(getContext(), R.anim.vco_slide_in_bottom_up_with_alpha_change);
        animation.setStartOffset(567);
        animation.setDuration(233);
        continueButton.startAnimation(animation);

        // Sends a window-state event so accessibility services re-read the screen after the
        // entrance animations are set up.
        getActivity().getWindow().getDecorView().sendAccessibilityEvent(
                AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);

    }



    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStart() {
        super.onStart();


        // Title and content descriptions are set in onStart, after onCreateView has bound the
        // views.
        getActivity().setTitle(getString(R.string.vco_otp_label_createPasswordTitle));

        // The fingerprint description follows the stored preference, not the checkbox's current
        // state.
        if(PreferenceStore.getInstance().getBoolean("vco_is_finger_print_enabled", false)){
            rootView.findViewById(R.id.com_pelvinex_checkout_cb_create_new_password_FpPreferences)
                    .setContentDescription(getResources().getString(R.string.vco_accessibility_fingerprint_checkbox_on));
        }else{
            rootView.findViewById(R.id.com_pelvinex_checkout_cb_create_new_password_FpPreferences)
                    .setContentDescription(getResources().getString(R.string.vco_accessibility_fingerprint_checkbox_off));
        }


        // The remember-me description follows isRememberMeChecked() from the parent class.
        if(isRememberMeChecked()){
            rootView.findViewById(R.id.com_pelvinex_checkout_cb_create_new_password_RememberMePreferences)
                    .setContentDescription(getResources().getString(R.string.vco_accessibility_rememberme_checkbox_on));
        }else{
            rootView.findViewById(R.id.com_pelvinex_checkout_cb_create_new_password_RememberMePreferences)
                    .setContentDescription(getResources().getString(R.string.vco_accessibility_rememberme_checkbox_off));
        }


        // Each time an accessibility event is populated for the password field, its hint is
        // cleared and a description is set, so a screen reader reads the title text instead of the
        // hint.
        View.AccessibilityDelegate accessibilityDelegate = new View.AccessibilityDelegate(){
            @Override
            public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent event) {

                super.onPopulateAccessibilityEvent(view, event);
                ((EditText) rootView.findViewById(R.id.com_pelvinex_checkout_et_create_new_password)).setHint("");
                ((EditText) rootView.findViewById(R.id.com_pelvinex_checkout_et_create_new_password))
                        .setContentDescription(getString(R.string.vco_accessibility_createPasswordTitle));

            }};


        rootView.findViewById(R.id.com_pelvinex_checkout_et_create_new_password).setAccessibilityDelegate(accessibilityDelegate);

    }


    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy(), ending delivery of bus events to this fragment.
        EventBus.getInstance().removeListener(this);
        super.onDestroy();
    }

    public final void submitPassword() {

        // Trims the text so input made only of whitespace counts as empty.
        password = CheckoutUtils.trimOrEmpty(passwordField.getText().toString());
        // For an empty password: stops the spinner, marks the field red, vibrates for 300 ms,
        // shakes the password info view and returns without saving preferences.
        if (TextUtils.isEmpty(password)) {
            AnalyticsTracker.getInstance().trackError("User validation error", 0, getString(R.string.vco_exo_create_pwd_invalid_password), null);
            progressSpinner.stop();
            errorIcon.setVisibility(View.VISIBLE);
            invalidPasswordView.setVisibility(View.VISIBLE);
            invalidPasswordView.setTextColor(ContextCompat.getColor(getContext(), R.color.vco_color_cherry));
            invalidPasswordLabel.setVisibility(View.GONE);
            divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.vco_color_true_red));
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.com_pelvinex_checkout_shake_text);

            Vibrator vibe2 = ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE));
            vibe2.vibrate(300L);

            rootView.findViewById(R.id.vco_signIn_pwd_info).startAnimation(animation);
            return;
        }else {

            hideServerError();
            hideServerAlert();

            // Both preferences are written before areAllFieldsValid, so they are saved even when
            // validation then stops the submission.
            if (rememberMeCheckbox.isChecked()) {
                PreferenceStore.getInstance().putString("vco_rememberedUsername", userId);
            } else {
                // Unchecking remember-me stores an empty string, which onCreateView later reads as
                // the remembered username.
                PreferenceStore.getInstance().putString("vco_rememberedUsername", "");
            }

            if (fingerprintCheckbox.isChecked()) {
                PreferenceStore.getInstance().putBoolean("vco_is_finger_print_enabled", true);

            } else {
                PreferenceStore.getInstance().putBoolean("vco_is_finger_print_enabled", false);
            }

            // Sign-in starts only when areAllFieldsValid passes; otherwise the method just saves
            // the preferences and hides the keyboard.
            if (areAllFieldsValid()) {

                // Reports the checkbox state captured in onCreateView against the state at submit.
                AnalyticsTracker.getInstance().trackCheckbox("Remember Username", rememberMeChecked, rememberMeCheckbox.isChecked());
                // The "Touch id" event is tracked only where the fingerprint manager reports
                // support.
                if (FingerprintManager.getInstance().isSupported()) {
                    AnalyticsTracker.getInstance().trackCheckbox("Touch id",fingerprintChecked, fingerprintCheckbox.isChecked());
                }
                getView().announceForAccessibility(getResources().getString(R.string.vco_common_accesibility_loadingAnimation));
                // The button label is cleared when sign-in starts. When it finishes, userId and
                // the submitted password go to ErrorStore.resetPassword.
                showSpinner(new ActionCallback() {

                    @Override
                    public final void onSignInStarted() {
                        continueButton.setText("");
                    }

                    @Override
                    public final void onSignInFinished() {
                        ErrorStore.getInstance().resetPassword(userId, password);
                    }

                });
            }

            // Runs for every non-empty submission, whether or not sign-in started.
            VisaActivity.getInstance().setKeyboardVisible(rootView, false);

        }


    }

    @Override
    public final String getHeaderTitle() {
        return TAG;
    }

    @Override
    public final void onBackNavigation() {
        VisaActivity.getInstance().navigateBack();
    }

    /**
     * Every bus event first restores the Continue label and enables the button, even events that
     * need no further handling. Only id 29 does more.
     */
    public void handleEvent(BusEvent event) {
        continueButton.setText(R.string.vco_addAddress_btn_continue);
        continueButton.setEnabled(true);
       int eventId = event.getEventId();
        switch (eventId) {
            case 29:

                // The event's int parameter is used as a string resource id for the message shown
                // in serverErrorView.
                int eventMessageKey = event.getIntParam();
                hideSpinner();
                String message = getActivity().getResources().getString(eventMessageKey);

                continueButton.setText(getResources().getString(R.string.vco_addAddress_btn_continue));
                // Hides both message rows and sets both slots and their flags back to the start
                // state, so the next failing keystroke chooses rows afresh.
                emailErrorTarget.setVisibility(View.GONE);
                currentErrorView.setVisibility(View.GONE);
                currentErrorView = defaultErrorView;
                emailErrorTarget = defaultErrorView;
                consecCharsError = false;
                emailPortionError = false;

                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.com_pelvinex_checkout_shake_text);

                Vibrator vibe2 = ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE));
                vibe2.vibrate(300L);
                rootView.findViewById((R.id.vco_signIn_pwd_info)).startAnimation(animation);
                // Clearing the field fires the text watcher's empty branch, which resets the
                // length and special-character colours.
                passwordField.setText("");

                errorIcon.setVisibility(View.VISIBLE);
                invalidPasswordView.setVisibility(View.VISIBLE);
                invalidPasswordView.setTextColor(ContextCompat.getColor(getContext(), R.color.vco_color_cherry));
                invalidPasswordLabel.setVisibility(View.GONE);
                divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.vco_color_true_red));
                AnimationHelper.animateView(getContext(), (View) passwordRulesLayout, R.anim.vco_fade_out);
                serverErrorView.setText(message);
                serverErrorView.setTextColor(ContextCompat.getColor(getContext(), R.color.vco_color_true_red));
                serverErrorView.setVisibility(View.VISIBLE);


                // The server error fades in after 200 ms and over 700 ms, after the shake and
                // field reset have started.
                Animation animation4 = AnimationUtils.loadAnimation(getContext(), R.anim.vco_fade_in);
                animation4.setStartOffset(200);
                animation4.setDuration(700);
                serverErrorView.startAnimation(animation4);

                break;

            default:
                break;

        }


    }
}
