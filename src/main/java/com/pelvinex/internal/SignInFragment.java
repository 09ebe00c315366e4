/*
 * Shows the modal sign-in form and checks the username and password as the user types or leaves
 * each field. It then starts a password sign-in through SignInManager. onCreate registers the
 * fragment on EventBus and onDestroy removes it. In between, handleEvent restores the button and
 * shows a server error when an event with id 4 arrives. Text watchers and focus listeners cache
 * typed values in the username and password fields. Validity per field is recorded in
 * fieldValidity, keyed by view id, and attemptSignIn proceeds only when isFormValid returns true.
 */
package com.pelvinex.internal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.widget.ClearableEditText;

public class SignInFragment extends CheckoutFragment implements EventListener {
    public static final String TAG = SignInFragment.class.getCanonicalName();
    ClearableEditText passwordField;
    TextView passwordHint;
    /**
     * The user model taken from FlowData; it supplies the remembered username and stores the name
     * typed at sign-in.
     */
    VmeUser presenter;
    /**
     * The latest trimmed text, cached by the watchers and focus listeners; attemptSignIn
     * overwrites this and password from the views before validating.
     */
    String username;
    String password;
    ClearableEditText usernameField;
    TextView usernameHint;
    private TextView forgotPasswordView;
    private Button signInButton;

    public static SignInFragment newInstance() {
        return new SignInFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so bus events reach the fragment for its whole
        // lifetime, not only while its view exists.
        EventBus.getInstance().addListener(this);
        this.presenter = FlowData.getInstance().getVmeUser();
        this.screenName = "Sign In";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // handleEvent checks for this same mode value; only while it holds does a failure event
        // show an error on this screen.
        SignInManager.getInstance().signinMode = "MODEL_SIGN_IN";
        // Inflated with no parent, so the root view's layout parameters from XML are not applied.
        this.rootView = inflater.inflate(R.layout.vco_fragment_signin_modal, null);
        this.usernameField = (ClearableEditText) this.rootView.findViewById(R.id.com_pelvinex_checkout_etSignInUsername);
        this.passwordField = (ClearableEditText) this.rootView.findViewById(R.id.com_pelvinex_checkout_etSignInPassword);
        this.usernameHint = (TextView) this.rootView.findViewById(R.id.com_pelvinex_checkout_tvSignInUsernameHint);
        this.passwordHint = (TextView) this.rootView.findViewById(R.id.com_pelvinex_checkout_tvSignInPasswordHint);
        this.signInButton = (Button) this.rootView.findViewById(R.id.com_pelvinex_checkout_btSignIn);
        this.forgotPasswordView = (TextView) this.rootView.findViewById(R.id.com_pelvinex_checkout_tvSignInForgotPassword);
        CheckoutUtils.setPasswordTransformation(this.passwordField);
        bindErrorViews(this.rootView);
        bindTermsLinks(this.rootView);
        this.usernameField.setEnabled(true);
        RegionInfo selectedRegion = null;
        // The country is looked up again before each comparison. The email-address hint is set for
        // US, AU and CA alike, and any other country keeps the layout's default hint text.
        if (FlowData.getInstance() == null || FlowData.getInstance().getLocaleSettings() == null) {
            selectedRegion = null;
        } else {
            selectedRegion = FlowData.getInstance().getLocaleSettings().getCountry();
        }
        if (!selectedRegion.equals(CountryRegistry.countriesByCode.get("US"))) {
            if (FlowData.getInstance() == null || FlowData.getInstance().getLocaleSettings() == null) {
                selectedRegion = null;
            } else {
                selectedRegion = FlowData.getInstance().getLocaleSettings().getCountry();
            }
            if (!selectedRegion.equals(CountryRegistry.countriesByCode.get("AU"))) {
                if (FlowData.getInstance() == null || FlowData.getInstance().getLocaleSettings() == null) {
                    selectedRegion = null;
                } else {
                    selectedRegion = FlowData.getInstance().getLocaleSettings().getCountry();
                }
                if (selectedRegion.equals(CountryRegistry.countriesByCode.get("CA"))) {
                    this.usernameHint.setText(R.string.vco_common_hint_emailAddress);
                }
            } else {
                this.usernameHint.setText(R.string.vco_common_hint_emailAddress);
            }
        } else {
            this.usernameHint.setText(R.string.vco_common_hint_emailAddress);
        }
        this.usernameHint.setVisibility(View.VISIBLE);
        this.rootView.getViewTreeObserver().addOnScrollChangedListener(this.scrollListener);
        this.passwordField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignInFragment.getVisaActivity().setKeyboardVisible(SignInFragment.this.passwordField, true);
            }
        });

        this.signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignInFragment.this.attemptSignIn();
                AnalyticsTracker.getInstance().trackButtonClick("Sign In");
            }
        });
        this.passwordField.setOnFocusChangeListener(new FocusChangeListener() {
            @Override
            public final void onFieldFocusChanged(boolean hasFocus) {
                SignInFragment.this.password = SignInFragment.this.captureEditTextValue(SignInFragment.this.passwordField, SignInFragment.this.password);
                boolean isEmpty = TextUtils.isEmpty(SignInFragment.this.password);
                // Validation runs only when focus leaves a non-empty field, so moving past an
                // empty password shows no error.
                if (!hasFocus && !isEmpty) {
                    SignInFragment.this.validatePassword(SignInFragment.this.password);
                }
                SignInFragment.this.updateHintLabel(SignInFragment.this.passwordField, SignInFragment.this.passwordHint, R.string.vco_signin_hint_password, 0, hasFocus);
            }
        });
        this.usernameField.setOnFocusChangeListener(new FocusChangeListener() {
            @Override
            public final void onFieldFocusChanged(boolean hasFocus) {
                SignInFragment.this.username = SignInFragment.this.captureEditTextValue(SignInFragment.this.usernameField, SignInFragment.this.username);
                // Writing the captured value back fires the text watcher below, which trims it
                // into username again when input is not locked.
                SignInFragment.this.usernameField.setText(SignInFragment.this.username);
                boolean isEmpty = TextUtils.isEmpty(SignInFragment.this.username);
                if (!hasFocus && !isEmpty) {
                    SignInFragment.this.validateUsername(SignInFragment.this.username);
                }
                // Every branch picks the email-address string, so this hint is the same for all
                // locales.
                int hintText = R.string.vco_common_hint_emailAddress;
                FlowData.getInstance();
                LocaleInfo localeSettings = FlowData.getLocaleSettings();
                if (localeSettings == LocaleInfo.getByTag("en-US") || localeSettings == LocaleInfo.getByTag("en-CA") || localeSettings == LocaleInfo.getByTag("en-AU")) {
                    hintText = R.string.vco_common_hint_emailAddress;
                }
                SignInFragment.this.updateHintLabel(SignInFragment.this.usernameField, SignInFragment.this.usernameHint, hintText, 0, hasFocus);
            }
        });
        this.usernameField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public final void afterTextChanged(Editable s) {
                // While input is locked, edits neither update the cached username nor clear the
                // prepopulated flag.
                if (!SignInFragment.this.isInputLocked()) {
                    SignInFragment.this.username = CheckoutUtils.trimOrEmpty(s.toString());
                    if (SignInFragment.this.usernameField.isPrePopulated()) {
                        // The first edit after a prefill marks the text as no longer prepopulated.
                        SignInFragment.this.usernameField.setPrePopulatedFlag(false);
                    }
                }
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
            }
        });
        this.usernameField.setListener(new ClearableEditText.Listener() {
            @Override
            public final void onClear() {
                // Clearing the username turns off remembering this user; onCreateView turns it
                // back on each time the view is built.
                SignInFragment.this.presenter.setRememberThisUser(false);
            }
        });
        this.passwordField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public final void afterTextChanged(Editable s) {
                if (!SignInFragment.this.isInputLocked()) {
                    SignInFragment.this.password = CheckoutUtils.trimOrEmpty(s.toString());
                    // Non-empty text, or a field that was validated before (one with a
                    // fieldValidity key), is always validated. An untouched, empty field is
                    // validated only if validateRequired returns NOERROR for it.
                    if (!TextUtils.isEmpty(CheckoutUtils.trimOrEmpty(SignInFragment.this.password)) || SignInFragment.this.fieldValidity.indexOfKey(SignInFragment.this.passwordField.getId()) >= 0) {
                        SignInFragment.this.validatePassword(SignInFragment.this.password);
                    } else if ("NOERROR".equals(FieldValidator.validateRequired(SignInFragment.this.password))) {
                        SignInFragment.this.validatePassword(SignInFragment.this.password);
                    }
                    SignInFragment.this.isFormValid();
                    if (SignInFragment.this.password.length() <= 0 || !SignInFragment.this.passwordField.hasFocus()) {
                        SignInFragment.this.passwordField.setPrePopulatedFlag(false);
                    } else {
                        SignInFragment.this.passwordField.setPrePopulatedFlag(true);
                    }
                }
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
            }
        });
        this.passwordField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 6 is EditorInfo.IME_ACTION_DONE; returning false leaves the event unconsumed, so
                // the default editor handling still runs.
                boolean done = actionId == 6;
                if (done) {
                    SignInFragment.this.attemptSignIn();
                }
                return false;
            }
        });
        this.forgotPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the forgot-password step to CheckoutFlow as a key input, then records the
                // link click.
                CheckoutFlow.getInstance().onKeyInput(24);
                AnalyticsTracker.getInstance().trackLinkClick("Forgot Password");
            }
        });
        hideServerError();
        String username = this.presenter.getUsername();
        // Remembering is switched on each time the view is built, which undoes any earlier clear
        // of the username field.
        this.presenter.setRememberThisUser(true);
        this.usernameField.setFocusableInTouchMode(true);
        // With no stored username, the username field takes focus. Otherwise the field is filled
        // and validated at once, and focus moves to the password with its hint raised.
        if (CheckoutUtils.isBlank(username)) {
            this.usernameField.requestFocus();
            this.usernameField.performClick();
        } else {
            this.usernameField.setPrePopulatedText(true, username);
            this.username = username;
            validateUsername(this.username);
            this.passwordField.requestFocus();
            updateHintLabel(this.passwordField, this.passwordHint, R.string.vco_signin_hint_password, 0, true);
            this.passwordField.performClick();
            this.usernameField.setPrePopulatedFlag(false);
        }
        SignInScreenState.getInstance().setActive(true);
        return this.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(getString(R.string.vco_signin_label_signInTitleSignIn));
        // 32 is AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, which announces the new window
        // title.
        getActivity().getWindow().getDecorView().sendAccessibilityEvent(32);
        // Each resume drops the password and its validity entry, so returning to the screen always
        // needs the password typed again.
        this.fieldValidity.delete(this.passwordField.getId());
        this.passwordField.setText(null);
        this.passwordField.sendAccessibilityEvent(32);
    }

    public final void attemptSignIn() {
        hideServerError();
        this.username = CheckoutUtils.getTrimmedText(this.usernameField);
        // The username is stored on the presenter before validation, so an invalid entry is still
        // saved there.
        this.presenter.setUsername(this.username);
        this.password = CheckoutUtils.getTrimmedText(this.passwordField);
        validateUsername(this.username);
        // Both validators run even when the first one fails, so every field shows its error at
        // once.
        validatePassword(this.password);
        if (isFormValid()) {
            FlowData.getInstance().setSignUpFlow(false);
            FlowData.getInstance().setStartedFlow("REVIEW_CONTINUE");

            // The request itself is sent from onSignInFinished, so signInWithPassword runs only if
            // showSpinner invokes that callback. onSignInStarted blanks the button text, and
            // handleEvent restores it.
            showSpinner( new ActionCallback() {
                @Override
                public void onSignInStarted() {
                    signInButton.setText("");
                }

                @Override
                public void onSignInFinished() {
                    SignInManager.getInstance().signInWithPassword(SignInFragment.this.username, SignInFragment.this.password);
                }
            });
        }
    }

    @Override
    public final String getHeaderTitle() {
        // TAG is the class's canonical name; handleEvent passes the same value to showFragment.
        return TAG;
    }

    @Override
    public final void onBackNavigation() {
        // Going back resets the activity and the checkout flow, then passes key input 4 to
        // CheckoutFlow and hides the keyboard.
        VisaActivity.getInstance().reset();
        CheckoutFlow.getInstance().resetState();
        CheckoutFlow.getInstance().onKeyInput(4);
        VisaActivity.getInstance().setKeyboardVisible(this.rootView, false);
    }

    /**
     * Accepts the username when the US contact-phone check returns NOERROR or VALID_PHONE_NUMBER,
     * or else when the AU phone-number check returns NOERROR. When both fail, the AU result picks
     * the message: REQUIRED shows the required error, and any other code shows the invalid one.
     * The outcome is recorded in fieldValidity and returned.
     */
    private boolean validateUsername(String username) {
        String result = FieldValidator.validateContactPhone(username, CountryRegistry.countriesByCode.get("US"));
        boolean isValid = false;
        if (result.equals("NOERROR") || result.equals("VALID_PHONE_NUMBER")) {
            isValid = true;
        }
        if (!isValid) {
            result = FieldValidator.validatePhoneNumber(username, CountryRegistry.countriesByCode.get("AU"));
            isValid = result.equals("NOERROR");
        }
        if (isValid) {
            this.fieldValidity.put(this.usernameField.getId(), true);
            return isValid;
        } else if (result.equals("REQUIRED")) {
            CheckoutUtils.setErrorMessage(this.usernameField, getResources().getString(R.string.vco_signin_error_usernameRequired));
            this.fieldValidity.put(this.usernameField.getId(), false);
            return isValid;
        } else {
            CheckoutUtils.setErrorMessage(this.usernameField, getResources().getString(R.string.vco_signin_error_usernameInvalid));
            this.fieldValidity.put(this.usernameField.getId(), false);
            return isValid;
        }
    }

    /**
     * Checks only that a value is present; any result other than REQUIRED clears the field error
     * and marks the field valid. The required case reuses the password hint string as its message
     * and logs an analytics error.
     */
    final boolean validatePassword(String password) {
        boolean isValid = false;
        switch (FieldValidator.validateRequired(password)) {
            case "REQUIRED":
                CheckoutUtils.showFieldError(this.passwordField, getString(R.string.vco_exo_hint_password));
                this.fieldValidity.put(this.passwordField.getId(), false);
                AnalyticsTracker.getInstance().trackError("User validation error", 0, getString(R.string.vco_exo_hint_password), null);
                break;
            default:
                CheckoutUtils.showFieldError(this.passwordField, null);
                this.fieldValidity.put(this.passwordField.getId(), true);
                isValid = true;
                break;
        }
        return isValid;
    }

    @Override
    public final void showServerError(String errorMessageId) {
        // The superclass shows the server message first, before the form is reset.
        super.showServerError(errorMessageId);
        // The password and its validity entry are cleared while input is locked (setInputLocked
        // takes "enabled"), and the view scrolls to the top. The finally block always unlocks
        // input and refocuses the password, even if a step throws.
        try {
            setInputLocked(false);
            this.passwordField.setText(null);
            this.fieldValidity.delete(this.passwordField.getId());
            this.rootView.scrollTo(0, 0);
        } finally {
            // Once unlocked, typing updates the cached fields and validation again. attemptSignIn
            // reads the views directly, so sign-in sees the new text.
            setInputLocked(true);
            this.passwordField.requestFocus();
        }
    }

    @Override
    public void onDestroy() {
        // Removed before super.onDestroy, so no later bus events reach this fragment.
        EventBus.getInstance().removeListener(this);
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void handleEvent(BusEvent event) {
        switch (event.getEventId()) {
            // For event 4 the spinner is hidden and the button text restored, whatever the mode;
            // other event ids are ignored.
            case 4:
                hideSpinner();

                signInButton.setText(R.string.common_signin_button_text);
                ErrorResult errorResult = (ErrorResult) event.getObject();
                // The error is shown only when VisaActivity exists and the sign-in mode is
                // MODEL_SIGN_IN; a fragment that is not visible is first brought back through
                // showFragment.
                if (VisaActivity.getInstance() != null && SignInManager.getInstance().signinMode == "MODEL_SIGN_IN") {
                    if (!isVisible()) {
                        VisaActivity.getInstance().showFragment(TAG);
                    }

                    // A positive code is used as a string resource id; zero or below falls back to
                    // the generic something-went-wrong text.
                    if (errorResult.getCode() > 0) {
                        showServerError(getResources().getString(errorResult.getCode()));
                        break;
                    } else {
                        showServerError(getContext().getResources().getString(R.string.vco_common_error_somethingWentWrong));
                        break;
                    }
                }
                break;
        }
    }
}
