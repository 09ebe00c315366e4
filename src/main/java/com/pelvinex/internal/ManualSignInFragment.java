/*
 * Shows the password step of a checkout sign-in for an email taken from the fragment arguments or
 * from the remembered-username preference. newInstance packs a re-entry flag and the email into
 * the arguments. onCreate shows a session-expired dialog when that flag is set, and onCreateView
 * wires the email, password, "not you", forgot-password, continue and checkbox views. Continue or
 * the keyboard done action goes through signIn, which checks the password, updates the remembered
 * username and starts a password sign-in once the spinner callback finishes. Failures come back
 * over the event bus to handleEvent, which shows a dialog or an inline password error.
 */
package com.pelvinex.internal;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.vco.response.walletservice.IntentUpdateResponse;
import com.pelvinex.checkout.widget.ExpandableHeader;
import com.pelvinex.checkout.widget.LinearProgress;

/**
 * Screen for password sign-in that also receives bus events. rootView, screenName, the spinner,
 * the option checkbox setup and the keyboard helpers all come from the superclass, since this
 * class declares none of them.
 */
public class ManualSignInFragment extends SignInOptionsFragment implements EventListener {
    // Counters that are only updated among themselves; they do not affect behaviour.
    private static int sequenceDepth;
    private static final String TAG = ManualSignInFragment.class.getSimpleName();
    private TextView notYouView;
    private TextView forgotView;
    private Button continueButton;
    EditText passwordField;
    private ExpandableHeader header;
    private ErrorResult lastError;
    private static int sequenceChecksum;
    /**
     * Set from the password field's text just before each sign-in, so it holds what was typed into
     * the password box.
     */
    public String username;
    private TextView emailView;
    private LinearProgress progressBar;
    /**
     * Fingerprint checkbox state captured once in onCreateView; signIn reports it as the earlier
     * value next to the current checkbox state.
     */
    private boolean fingerPrintChecked = false;
    /**
     * Remember-me checkbox state captured once in onCreateView, used by signIn as the earlier
     * value when reporting the checkbox to analytics.
     */
    private boolean rememberMeCheckedInitially = false;
    CheckBox fingerPrintCheckBox;
    CheckBox rememberMeCheckBox;
    RelativeLayout preferencesContainer;
    /**
     * Email shown on screen and sent with the sign-in; onCreateView fills it from the arguments or
     * the remembered username, and it can be an empty string.
     */
    String userEmail;


    /**
     * Cached in onCreateView so the "not you" handler can clear card art with it after the click.
     */
    Context context;

    /**
     * Both bundle keys come from decodeString with fixed arguments. onCreate, onCreateView and
     * onResume rebuild the same keys with identical expressions, so they must stay in step, or the
     * reads fall back to false and null.
     */
    public static ManualSignInFragment newInstance(boolean isReEnteringPassword, String email) {
        ManualSignInFragment fragment = new ManualSignInFragment();
        Bundle args = new Bundle();
        args.putBoolean(decodeString((byte) (decodeTable[10] +1), (byte) (decodeTable[10] +1), (byte) (decodeTable[10] +1)).intern(), isReEnteringPassword);
        args.putString(decodeString((byte) (-decodeTable[10]), (byte) (-decodeTable[10]), (byte) (-decodeTable[10])).intern(), email);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The re-entry flag reads as false when the key is absent, so a fragment whose arguments
        // lack it skips the expired-session dialog.
        if (getArguments() != null) {
            int counter = sequenceDepth + 27;
            sequenceChecksum = counter % 128;
            Bundle args = getArguments();
            if (args.getBoolean(decodeString((byte) (decodeTable[10] +1), (byte) (decodeTable[10] +1), (byte) (decodeTable[10] +1)).intern())) {
                int counter2 = sequenceChecksum + 53;
                sequenceDepth = counter2 % 128;
                // Dismisses the current dialog, clears auto login in the checkout flow and records
                // the button press.
                View.OnClickListener positiveListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogHelper.getCurrentDialog().dismiss();
                        CheckoutFlow.getInstance().clearAutoLogin();
                        AnalyticsTracker.getInstance().trackButtonClick("Ok");
                    }
                };

                // Shown during onCreate, before any view exists, using the fragment's context. No
                // listener goes in the first listener slot; the dismiss-and-clear listener sits
                // next to the OK label.
                DialogHelper.showCustomDialog(getContext(), R.layout.vco_exo_error_dialog,
                        R.string.vco_fp_error_session_expired, R.string.vco_fp_error_session_expired_inactivity,
                        null, 0, positiveListener, R.string.vco_common_btn_okay, "Session Expired").show();
            }
        }

        // Registers before the view exists. onResume registers again and onPause removes the
        // listener.
        EventBus.getInstance().addListener(this);
        initRememberMeDefaults();
        screenName = "Sign In";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null parent, so the layout params of the XML root are not resolved
        // against container.
        this.rootView = inflater.inflate(R.layout.vco_exo_manual_signin_fragment, null);
        ConfigManager.getInstance().setInitialized(false);
        context = getContext();

        // Reads the arguments without a null check, so this method needs a fragment built with
        // arguments, as newInstance does.
        userEmail = getArguments().getString(decodeString((byte) (-decodeTable[10]), (byte) (-decodeTable[10]), (byte) (-decodeTable[10])).intern());

        // An empty or missing email falls back to the remembered username, or to an empty string.
        // In both branches the email is written back when the remember-me preference is on. For
        // this write an unset preference counts as on.
        if (TextUtils.isEmpty(userEmail)) {
            userEmail = PreferenceStore.getInstance().getString("vco_rememberedUsername", "");
            if(PreferenceStore.getInstance().getBoolean("vco_remember_me_checked",true))
                PreferenceStore.getInstance().putString("vco_rememberedUsername",userEmail);

        } else {
            if(PreferenceStore.getInstance().getBoolean("vco_remember_me_checked",true))
                PreferenceStore.getInstance().putString("vco_rememberedUsername",userEmail);
        }

        emailView = (TextView) rootView.findViewById(R.id.vco_signIn_tv_email);
        notYouView = (TextView) rootView.findViewById(R.id.vco_signIn_tv_notYou);
        forgotView = (TextView) rootView.findViewById(R.id.vco_signIn_tv_forgot);
        continueButton = (Button) rootView.findViewById(R.id.vco_signIn_btn_continue);
        header = (ExpandableHeader) rootView.findViewById(R.id.vco_header);
        passwordField = (EditText) rootView.findViewById(R.id.vco_login_et_password);

        emailView.setText(userEmail);
        continueButton.setTypeface(null, Typeface.BOLD);

        // The error icon starts hidden; only showPasswordError makes it visible.
        rootView.findViewById(R.id.erroricon).setVisibility(View.GONE);

        // "Not you" clears the stored user data and restarts the sign-in flow
        notYouView.setContentDescription(getContext().getResources().getString(R.string.vco_rnc_accesibility_not_you_text, userEmail));
        notYouView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.getInstance().trackButtonClick("Not You");

                // The in-memory username and token are emptied before the stored preferences are
                // cleared and the activity flow is reset.
                FlowData.getInstance().getVmeUser().setUsername("");
                ConfigManager.getInstance().setUserToken("");

                PreferenceStore.getInstance().clear();
                VisaActivity.getInstance().resetFlow();

                // Uses the context cached in onCreateView instead of calling getContext() when the
                // click arrives.
                CardArtHelper.clearCardArtCache(context);
                CardArtHelper.clearCardArt(context);

                // The mode is set before the key input is sent, the same order the forgot-password
                // and temporarily-locked handlers use.
                CheckoutFlow.getInstance().setMode(1);
                CheckoutFlow.getInstance().onKeyInput(25);
            }
        });

        // Forgot password keeps the email and opens the password recovery flow
        forgotView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves any non-empty email as the remembered username, whatever the remember-me
                // preference says.
                if (!TextUtils.isEmpty(userEmail))
                    PreferenceStore.getInstance().putString("vco_rememberedUsername", userEmail);
                AnalyticsTracker.getInstance().trackButtonClick("Forgot Password");

                CheckoutFlow.getInstance().setMode(4);
                CheckoutFlow.getInstance().onKeyInput(4);
            }
        });

        // Continue button for normal login w/ password
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.getInstance().trackButtonClick("Sign In");
                // The password text goes into the username field and becomes signIn's first
                // argument. Remember-me comes from the preference with a default of off, not from
                // the checkbox.
                username = passwordField.getText().toString();
                signIn(username,  PreferenceStore.getInstance().getBoolean("vco_remember_me_checked",false), userEmail);
            }
        });

        progressBar = (LinearProgress) rootView.findViewById(R.id.vco_linear_progress);
        preferencesContainer = (RelativeLayout) rootView.findViewById(R.id.com_pelvinex_checkout_rlSignInUsernamePreferencesContainer);

        final ManualSignInFragment fragment = this;

        // Posting defers the read until after layout; measured directly in onCreateView the root
        // height would still be 0.
        rootView.findViewById(R.id.rootLayout).post(new Runnable() {
            @Override
            public void run() {
                fragment.header.setMaxHeight(fragment.rootView.findViewById(R.id.rootLayout).getHeight());
            }
        });

        // Clear focus from password field
        rootView.findViewById(R.id.vco_login_et_password).clearFocus();

        // Both focus branches do the same thing: hide the divider line and show the progress bar
        // with slideOut. This undoes the red line and hidden bar left by showPasswordError.
        rootView.findViewById(R.id.vco_login_et_password).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    rootView.findViewById(R.id.vco_rnc_view_line).setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.slideOut();
                } else {
                    rootView.findViewById(R.id.vco_rnc_view_line).setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.slideOut();
                }
            }
        });

        initExpandableHeader();

        // Only IME_ACTION_DONE triggers sign-in. Returning false leaves the action unconsumed, so
        // the default editor handling still runs.
        passwordField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    AnalyticsTracker.getInstance().trackButtonClick("Sign In");
                    username = passwordField.getText().toString();
                    signIn(username, PreferenceStore.getInstance().getBoolean("vco_remember_me_checked",false), userEmail);
                }

                return false;
            }
        });

        fingerPrintCheckBox = (CheckBox) rootView.findViewById(R.id.com_pelvinex_checkout_cbSignInFpPreferences);
        rememberMeCheckBox = (CheckBox) rootView.findViewById(R.id.com_pelvinex_checkout_cbSignInRememberMePreferences);
        // setupOptionViews runs here and again after each checkbox click, so the container always
        // reflects the current states.
        setupOptionViews(fingerPrintCheckBox, rememberMeCheckBox, preferencesContainer);
        alignRememberMeCheckbox(fingerPrintCheckBox, rememberMeCheckBox);

        // The snapshots are taken after setupOptionViews, so they hold whatever states it set.
        fingerPrintChecked = fingerPrintCheckBox.isChecked();
        rememberMeCheckedInitially = rememberMeCheckBox.isChecked();
        fingerPrintCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFingerPrint();
                setupOptionViews(fingerPrintCheckBox, rememberMeCheckBox, preferencesContainer);
            }
        });

        // Attach click listeners to the checkboxes
        rememberMeCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox's new state is passed on before the option views are refreshed.
                setRememberMeChecked(rememberMeCheckBox.isChecked());

                setupOptionViews(fingerPrintCheckBox, rememberMeCheckBox, preferencesContainer);
                // The keyboard is hidden once setRememberMeChecked has saved the state.
                getVisaActivity().setKeyboardVisible(rememberMeCheckBox, false);
            }
        });


        String checkBoxesTypeface = getResources().getString(R.string.font_open_sans_semi_bold);
        // The same asset font is applied to both checkboxes; the fingerprint box also gets an
        // explicit normal style.
        Typeface typeface = FontLoader.getInstance(getContext().getAssets()).getTypeface(checkBoxesTypeface);
        fingerPrintCheckBox.setTypeface(typeface, Typeface.NORMAL);
        rememberMeCheckBox.setTypeface(typeface);

        return rootView;
    }



    @Override
    public void onResume() {
        super.onResume();
        // Registered again on every resume to pair with the removal in onPause.
        EventBus.getInstance().addListener(this);
        // Undoes the INVISIBLE state that closing or expanding the header may have left on the
        // body.
        rootView.findViewById(R.id.vco_signIn_body).setVisibility(View.VISIBLE);
        header.setMinHeight(48);

        // Staggered entrance: the root starts at 0 ms and runs 167 ms. The email, password and
        // options blocks start at 400, 500 and 600 ms and run 233 ms each. The button starts at
        // 700 ms and runs 333 ms, so the sequence ends at 1033 ms.
        Animation slideUpanimation = AnimationUtils.loadAnimation(getContext(), R.anim.vco_slide_up);
        slideUpanimation.setStartOffset(0);
        slideUpanimation.setDuration(167);
        rootView.findViewById(R.id.rootLayout).startAnimation(slideUpanimation);

        Animation emailSlideInComePage= AnimationUtils.loadAnimation(getContext(), R.anim.vco_slide_in_bottom_up_with_alpha_change);
        emailSlideInComePage.setStartOffset(400);
        emailSlideInComePage.setDuration(233);
        rootView.findViewById(R.id.vco_signIn_ll_email).startAnimation(emailSlideInComePage);

        Animation passwordSlideInComePage= AnimationUtils.loadAnimation(getContext(), R.anim.vco_slide_in_bottom_up_with_alpha_change);
        passwordSlideInComePage.setStartOffset(500);
        passwordSlideInComePage.setDuration(233);
        rootView.findViewById(R.id.vco_signIn_pwd_info).startAnimation(passwordSlideInComePage);

        Animation rememberMeAndFpSlideInComePage= AnimationUtils.loadAnimation(getContext(), R.anim.vco_slide_in_bottom_up_with_alpha_change);
        rememberMeAndFpSlideInComePage.setStartOffset(600);
        rememberMeAndFpSlideInComePage.setDuration(233);
        rootView.findViewById(R.id.com_pelvinex_checkout_rlSignInUsernamePreferencesContainer).startAnimation(rememberMeAndFpSlideInComePage);

        Animation signInButtonSlideInComePage= AnimationUtils.loadAnimation(getContext(), R.anim.vco_slide_in_bottom_up_with_alpha_change);
        signInButtonSlideInComePage.setStartOffset(700);
        signInButtonSlideInComePage.setDuration(333);
        rootView.findViewById(R.id.vco_signIn_rl_btn).startAnimation(signInButtonSlideInComePage);

        // Screen tracking runs only when the re-entry flag is false; with the flag set, onCreate
        // showed the expired-session dialog and no screen view is tracked.
        if (getArguments() != null) {
            int counter = sequenceChecksum + 59;
            sequenceDepth = counter % 128;
            Bundle args = getArguments();
            if (!args.getBoolean(decodeString((byte) (decodeTable[10] +1), (byte) (decodeTable[10] +1), (byte) (decodeTable[10] +1)).intern())) {
                int counter2 = sequenceDepth + 81;
                sequenceChecksum = counter2 % 128;
                AnalyticsTracker.getInstance().trackScreen(screenName);
            }
        }
        ActivityTracker.getInstance().reportActivity(getContext(), "vco-m00");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-enabled on every start, because signIn disables it while a sign-in is pending.
        continueButton.setEnabled(true);
        setAccessibilityAnnouncement(getResources().getString(R.string.vco_signin_accesibility_manualSigninScreenTitle,userEmail));
        header.findViewById(R.id.vco_header_right_btn).setContentDescription(getResources().getString(R.string.vco_common_accesibility_closeButton));

    }

    @Override
    public void onPause() {
        // Pairs with addListener in onResume. It is removed before the superclass pause.
        EventBus.getInstance().removeListener(this);

        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void handleEvent(BusEvent event) {
        // Any bus event, whatever its id, re-enables and relabels the button before the switch.
        continueButton.setEnabled(true);
        continueButton.setText(R.string.vco_signin_btn_signIn);

        switch (event.getEventId()) {
            // Event 4 carries an ErrorResult. Its message is matched as an error code, and its
            // numeric code is passed to the dialog as the text argument.
            case 4:
                hideSpinner();
                continueButton.setText(getResources().getString(R.string.vco_signin_btn_signIn));
                ErrorResult error = (ErrorResult) event.getObject();
                String errorCode = error.getMessage();
                int title = R.string.vco_common_alert_signinFailureTitle;
                int text = error.getCode();
                final EditText editText = (EditText) rootView.findViewById(R.id.vco_login_et_password);
                // The password field is cleared on every failure, before any dialog or inline
                // error appears.
                editText.setText("");
                // Codes outside these four cases show neither a dialog nor an inline error; only
                // the cleared field, hidden spinner and reset button remain.
                switch (errorCode) {
                    case "ACCOUNT_LOCKED_TEMP":
                        View.OnClickListener pl = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogHelper.getCurrentDialog().dismiss();
                                AnalyticsTracker.getInstance().trackButtonClick("Reset Password");

                                CheckoutFlow.getInstance().setMode(4);
                                CheckoutFlow.getInstance().onKeyInput(24);
                            }
                        };
                        // Each matched case replaces the generic failure title with its own title
                        // and positive button label.
                        title = R.string.vco_login_label_reset_your_pwd;
                        int positiveButtonStringId = R.string.vco_login_btn_reset_pwd;

                        DialogHelper.showCustomDialog(getContext(), R.layout.vco_exo_error_dialog,
                                title, text, pl, positiveButtonStringId, null, R.string.vco_common_btn_okay, "Sign In Account Temporarily Locked")
                                .show();
                        break;
                    case "ACCOUNT_LOCKED_PERM":
                        View.OnClickListener positiveListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CheckoutUtils.sendEmail("", "", getContext());
                                DialogHelper.getCurrentDialog().dismiss();
                                AnalyticsTracker.getInstance().trackButtonClick("Customer Support");
                            }
                        };
                        title = R.string.vco_login_label_contact_cust_support;
                        positiveButtonStringId = R.string.vco_login_btn_cust_support;

                        DialogHelper.showCustomDialog(getContext(), R.layout.vco_exo_error_dialog,
                                title, text, positiveListener, positiveButtonStringId, null, R.string.vco_common_btn_okay, "Sign In Account Completely Locked")
                                .show();
                        break;
                    case "LOGIN_N_1":
                        View.OnClickListener positiveListener2 = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogHelper.getCurrentDialog().dismiss();
                                AnalyticsTracker.getInstance().trackButtonClick("Reset Password");

                                // Unlike the temporarily-locked case, no mode is set before the
                                // key input.
                                CheckoutFlow.getInstance().onKeyInput(24);
                            }
                        };
                        title = R.string.vco_login_label_forgot_pwd_ques;
                        positiveButtonStringId = R.string.vco_login_btn_forgot_pwd;

                        DialogHelper.showCustomDialog(getContext(), R.layout.vco_exo_error_dialog,
                                title, text, positiveListener2, positiveButtonStringId, null, R.string.vco_common_btn_okay, "Did you forget your password")
                                .show();

                        break;
                    case "SIGNIN_FAILURE":
                        // A wrong password is shown inline through showPasswordError instead of in
                        // a dialog.
                        this.showPasswordError();
                        break;
                    default:
                        break;
                }

                this.lastError = null;

                break;
            default:
        }
    }


    /**
     * Hooks the header callbacks. A confirmed close records abandonment and finishes the activity
     * with a null response. Declining or expanding hides the sign-in body, and collapsing fades it
     * back in.
     */
    private void initExpandableHeader() {

        header.setExpandableHeaderListener(new ExpandableHeader.ExpandableHeaderListener() {
            @Override
            public void onCloseRequested() {
                AnalyticsTracker.getInstance().trackButtonClick("Close");
            }

            @Override
            public void onCloseDismissed() {
                AnalyticsTracker.getInstance().trackButtonClick("No");
                rootView.findViewById(R.id.vco_signIn_body).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onCloseConfirmed() {
                // trackButtonClick returns the tracker, so abandonment is recorded on the same
                // instance right after the click.
                AnalyticsTracker.getInstance().trackButtonClick("Yes").trackAbandonment();

                VisaActivity.getInstance().finishWithResponse(null);
            }

            @Override
            public void onCollapsed() {
                Animation alphaOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.vco_fade_in);
                alphaOutAnimation.setStartOffset(0);
                alphaOutAnimation.setDuration(233);
                rootView.findViewById(R.id.vco_signIn_body).startAnimation(alphaOutAnimation);

                // Visibility is set after the fade starts, since a declined close or an expansion
                // left the body INVISIBLE.
                rootView.findViewById(R.id.vco_signIn_body).setVisibility(View.VISIBLE);
            }

            @Override
            public void onExpanding() {
                rootView.findViewById(R.id.vco_signIn_body).setVisibility(View.INVISIBLE);
            }
        });

    }

    /**
     * Submits a password sign-in. The first parameter is the password text. The button is disabled
     * and the keyboard hidden first; an empty password shows the inline error and re-enables the
     * button. Otherwise the request waits for the spinner callback, while the remembered username
     * and analytics update at once, before any result arrives.
     */
    public final void signIn(String username, boolean rememberMeFlag, String userEmail) {
        final String password = username;
        final boolean rememberme = rememberMeFlag;
        final String email = userEmail;
        final ManualSignInFragment fragment = this;


        continueButton.setEnabled(false);
        toggleKeyboard(rootView, false);

        // Example: "   " trims to an empty string, so it stops here and sends no request.
        if (password == null || TextUtils.isEmpty(password.trim())) {
            showPasswordError();
            continueButton.setEnabled(true);
            return;
        }

        VisaActivity.getInstance().setKeyboardVisible(rootView.findViewById(R.id.vco_login_et_password), false);
        FlowData.getInstance().setSignUpFlow(false);
        AnalyticsTracker.setDimension(20, "Username/Password");

        // Reads the fingerprint flag and writes the same value back, which stores an explicit
        // false when the flag was never set.
        PreferenceStore.getInstance().putBoolean("vco_is_finger_print_enabled",PreferenceStore.getInstance().getBoolean("vco_is_finger_print_enabled",false));

        // The earlier state is the snapshot from onCreateView; the current state is read from the
        // checkbox now.
        boolean previousFingerPrintState = fingerPrintChecked;
        boolean currentFingerPrintState = fingerPrintCheckBox.isChecked();

        // The request is sent only when the spinner reports onSignInFinished. A failure comes back
        // as bus event 4 to handleEvent.
        showSpinner(new ActionCallback() {
            @Override
            public void onSignInStarted() {
                continueButton.setText("");
            }

            @Override
            public void onSignInFinished() {
                SignInManager.getInstance().signInWithPassword(email, password);
            }
        });

        this.rootView.announceForAccessibility(getContext().getResources().getString(R.string.vco_common_accesibility_loadingAnimation));

        // Follows the rememberMeFlag argument, which both callers read from the preference rather
        // than from the checkbox.
        if (!rememberme) {
            PreferenceStore.getInstance().remove("vco_rememberedUsername");
        } else {
            PreferenceStore.getInstance().putString("vco_rememberedUsername", email);
        }

        boolean newRememberMeState = rememberMeCheckBox.isChecked();

        // Remember-me is always reported with the initial and current checkbox states; fingerprint
        // states are reported only on supported devices.
        AnalyticsTracker.getInstance().trackCheckbox("Remember Username", rememberMeCheckedInitially, newRememberMeState);

        boolean fingerPrintSupported = FingerprintManager.getInstance().isSupported();

        if (fingerPrintSupported) {
            AnalyticsTracker.getInstance().trackCheckbox("Touch id", previousFingerPrintState, currentFingerPrintState);
        }
    }

    @Override
    public final String getScreenName() {
        // Returns the runtime class name, so a subclass reports its own name; this is separate
        // from the screenName passed to trackScreen.
        return getClass().getSimpleName();
    }

    @Override
    public final void onBackNavigation() {
        // Back is handed to the header rather than handled by this fragment.
        this.header.onBackPressed();
    }

    /**
     * Marks the password as wrong: error icon, red hint and underline, hidden progress bar, error
     * tracking with the hint text, a 300 ms vibration, a shake of the password block and an
     * accessibility announcement. It needs the views from onCreateView, and the vibrate call needs
     * the VIBRATE permission.
     */
    private void showPasswordError() {
        rootView.findViewById(R.id.erroricon).setVisibility(View.VISIBLE);
        ((TextInputLayout) rootView.findViewById(R.id.input_layout_password)).setHintTextAppearance(R.style.AppTheme_TextFloatLabelAppearance_red);
        rootView.findViewById(R.id.vco_rnc_view_line).setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        rootView.findViewById(R.id.vco_rnc_view_line).setBackgroundColor(getResources().getColor(R.color.vco_color_true_red));
        AnalyticsTracker.getInstance().trackError("User validation error", 0, ((TextInputLayout) rootView.findViewById(R.id.input_layout_password)).getHint().toString(), null);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.com_pelvinex_checkout_shake_text);
        ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(300);
        rootView.findViewById(R.id.vco_signIn_pwd_info).startAnimation(animation);
        rootView.announceForAccessibility(getResources().getString(R.string.vco_signin_accesibility_wrongPasswordEntered));
    }


    // Builds a string from the byte differences stored in decodeTable
    private static String decodeString(byte b, byte b2, byte b3) {
        int length = 16 - (11 * b2);
        byte[] bArr = decodeTable;
        byte[] bytes = new byte[length];
        int i = 0;
        int i2 = (15 * b) + 4;
        int i3 = 105 - (4 * b3);
        // length now holds the last index, so the check below stops right after the final slot is
        // written.
        length--;
        while (true) {
            int i4 = i3;
            bytes[i] = (byte) i4;
            // The exit check follows the write, so the last character is stored before returning.
            if (i == length) {
                return new String(bytes, 0);
            }
            byte b4 = bArr[i2];
            i++;
            int counter = sequenceChecksum + 83;
            sequenceDepth = counter % 128;
            // The next value may leave the byte range here; the byte cast on the next write
            // truncates it.
            i3 = (i4 - b4) + 5;
            i2++;
        }
    }

    /**
     * Set by the static initializer, which runs before any call can reach decodeString.
     */
    private static byte[] decodeTable;

    static {
        // The table must exist before anything calls decodeString; the counters start at 0 and 1.
        initDecodeTable();
        sequenceChecksum = 0;
        sequenceDepth = 1;
    }

    /**
     * 23 entries. Entry 10 also feeds the arguments that pick the bundle keys, so changing the
     * table changes those keys as well as the decoded strings.
     */
    private static void initDecodeTable() {
        decodeTable = new byte[]{83, -34, 47, 126, -5, 37, -13, -9, 5, 15, -1, 6, 46, -46, 13, 12, -4, 18, 6, -3, 17, -3, 2};
    }
}
