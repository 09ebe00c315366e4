/*
 * Builds the account-creation screen of the checkout flow and submits a new account for the user
 * already held in FlowData. onCreate captures the session and username and registers for bus
 * events; onCreateView wires the password, optional CPF and preference widgets, and the create
 * button then validates, may route through one or two terms dialogs, and calls submitAccount.
 * Results come back through handleEvent, which resets the button, hides the spinner and either
 * shows a server error or continues the dialog chain. pendingDialogType is shared between the
 * dialog methods, onResume and handleEvent so that an open dialog is shown again after the
 * fragment resumes.
 */
package com.pelvinex.internal;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentInstrumentCreateData;
import com.pelvinex.checkout.widget.CreateAccountTermsAndConditionsDialog;

import java.util.ArrayList;

public class CreateAccountFragment extends SignInOptionsFragment implements EventListener
{
    private static final String className = CreateAccountFragment.class.getCanonicalName();
    private String password;
    private EditText usernameEditText;
    private EditText passwordEditText;
    private TextView passwordHintView;
    private EditText cpfEditText;
    private TextView cpfHintView;
    private int cpfLength = 14;
    private TextView showPasswordView;
    private CheckBox rememberMeCheckBox;
    private CheckBox fingerprintCheckBox;
    private boolean rememberUsernameInitially;
    private boolean fingerprintInitially;
    private Button createAccountButton;
    private VmeUser session;
    private String username;
    private RegionInfo countryCode;
    private String cpf;
    private LocaleInfo locale;
    private Context context;
    private ScrollView signupScrollView;
    private RelativeLayout usernamePreferencesLayout;
    private View bottomPartContainer;
    private View usernameContainer;
    private CreateAccountTermsAndConditionsDialog termsDialog;

    /**
     * Set by showTermsDialog and showSanctionsDialog and cleared only by event 36, so a dialog
     * dismissed in onPause is shown again by onResume until the user accepts it.
     */
    private int pendingDialogType = 0; // 0 = none; 100 = terms dialog; 101 = sanctions dialog

    /**
     * Stores a null string under a key derived by decryptString; onCreateView derives the same key
     * the same way to read an error message, so both derivations must stay identical.
     */
    public static CreateAccountFragment newInstance()
    {
        CreateAccountFragment fragment = new CreateAccountFragment();
        Bundle arguments = new Bundle();
        byte[] bytes = keyBytes;
        byte b = (byte) bytes[5];
        byte b2 = (byte) b;
        arguments.putString(decryptString(b, b2, (byte) b2).intern(), null);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Runs before onCreateView, which reads session and username, so the session must already
        // be in FlowData when the fragment is created.
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        session = FlowData.getInstance().getVmeUser();
        username = session.getUsername();
        initRememberMeDefaults();
        // Paired with removeListener in onDestroy; without it this fragment would never see the
        // account-creation and dialog events.
        EventBus.getInstance().addListener(this);
        screenName = "Create Account";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        context = inflater.getContext();
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.vco_fragment_create_account, null);

        // Get the locale and region
        locale = FlowData.getInstance().getLocaleSettings();
        FlowData.getInstance().getIntentData().getPaymentInstruments().get(0);
        countryCode = ConfigManager.getInstance().getRegion();
        // If the issuing country is Brazil, use the Brazilian region and the pt-BR locale
        // so that the CPF field is shown.
        if (CountryRegistry.getCountry(FlowData.getInstance().getIntentData().getPaymentInstruments().get(0).getBillingAddress().getCountryCode()) == CountryRegistry.countriesByCode.get("BR"))
        {
            countryCode = CountryRegistry.countriesByCode.get("BR");
            locale = LocaleInfo.getByTag("pt-BR");
        }

        signupScrollView = (ScrollView) rootView.findViewById(R.id.com_pelvinex_checkout_sv_signup_container);
        signupScrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);

        usernameEditText = (EditText) rootView.findViewById(R.id.com_pelvinex_checkout_tvCreateAccountUsernameEmail);
        passwordEditText = (EditText) rootView.findViewById(R.id.com_pelvinex_checkout_etCreateAccountPassword);
        passwordHintView = (TextView) rootView.findViewById(R.id.com_pelvinex_checkout_tvCreateAccountPasswordHint);
        cpfEditText = (EditText) rootView.findViewById(R.id.com_pelvinex_checkout_etCreateAccountCpf);
        cpfHintView = (TextView) rootView.findViewById(R.id.com_pelvinex_checkout_tvCreateAccountCpfHint);

        createAccountButton = (Button) rootView.findViewById(R.id.com_pelvinex_checkout_btCreateAccount);
        rememberMeCheckBox = (CheckBox) rootView.findViewById(R.id.com_pelvinex_checkout_cbRememberMePreferences);
        usernameContainer = rootView.findViewById(R.id.com_pelvinex_checkout_rlCreateAccountUsernamePreferencesContainer);
        bottomPartContainer = rootView.findViewById(R.id.com_pelvinex_checkout_rlBottomPartContainer);
        fingerprintCheckBox = (CheckBox) rootView.findViewById(R.id.com_pelvinex_checkout_cbCreateAccountFpPreferences);
        showPasswordView = (TextView) rootView.findViewById(R.id.com_pelvinex_checkout_etShowPassword);
        usernamePreferencesLayout = (RelativeLayout) rootView.findViewById(R.id.com_pelvinex_checkout_rlCreateAccountUsernamePreferencesContainer);
        usernameEditText.setVisibility(View.VISIBLE);

        // The CPF row is shown only for the Brazilian region; for other regions it stays GONE and
        // validateForm never checks the CPF.
        if (countryCode == CountryRegistry.countriesByCode.get("BR"))
        {
            bottomPartContainer.findViewById(R.id.com_pelvinex_checkout_createAccountCpfContainer).setVisibility(View.VISIBLE);
            cpfEditText.setText("");
            CheckoutUtils.showFieldError(cpfEditText, null);
            cpfEditText.requestFocus();
        }
        else
        {
            bottomPartContainer.findViewById(R.id.com_pelvinex_checkout_createAccountCpfContainer).setVisibility(View.GONE);
        }
        CheckoutUtils.setPasswordTransformation(passwordEditText);
        bindTermsLinks(rootView);
        setupOptionViews(fingerprintCheckBox, rememberMeCheckBox, usernamePreferencesLayout);
        alignRememberMeCheckbox(fingerprintCheckBox, rememberMeCheckBox);
        // The starting checkbox states are kept so submitAccount can report whether the user
        // changed them.
        fingerprintInitially = fingerprintCheckBox.isChecked();
        rememberUsernameInitially = rememberMeCheckBox.isChecked();
        String openSansSemiFont = getResources().getString(R.string.font_open_sans_semi_bold);
        Typeface openSans = FontLoader.getInstance(getContext().getAssets()).getTypeface(openSansSemiFont);
        fingerprintCheckBox.setTypeface(openSans, Typeface.NORMAL);
        rememberMeCheckBox.setTypeface(openSans);
        // The username comes from the session and cannot be edited here; every validation and
        // submission uses the username field captured in onCreate.
        usernameEditText.setEnabled(false);
        usernameEditText.setText(username);
        // Set click listeners
        showPasswordView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View view)
            {
                togglePasswordVisibility(passwordEditText, showPasswordView);
            }
        });
        fingerprintCheckBox.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View view)
            {
                toggleFingerPrint();
                setupOptionViews(fingerprintCheckBox, rememberMeCheckBox, usernamePreferencesLayout);
            }
        });
        rememberMeCheckBox.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View view)
            {
                setRememberMeChecked(rememberMeCheckBox.isChecked());
                setupOptionViews(fingerprintCheckBox, rememberMeCheckBox, usernamePreferencesLayout);
                CreateAccountFragment.getVisaActivity().setKeyboardVisible(rememberMeCheckBox, false);
            }
        });
        passwordEditText.setOnFocusChangeListener(new FocusChangeListener()
        {
            @Override
            public final void onFieldFocusChanged(boolean hasFocus)
            {
                password = captureEditTextRawValue(passwordEditText, password);

                updateHintLabel(passwordEditText, passwordHintView, R.string.vco_createAccount_hint_createAccountPassword,
                    R.string.vco_createAccount_hint_password_noHint, hasFocus);

                // Validation runs only when focus leaves a non-empty password, so tabbing past an
                // empty field shows no error.
                if (!hasFocus && !TextUtils.isEmpty(password))
                {
                    boolean valid = validatePassword(password);
                    fieldValidity.put(passwordEditText.getId(), valid);
                }
            }
        });
        passwordEditText.addTextChangedListener(new SimpleTextWatcher()
        {
            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // While the inherited input lock is on, the watcher returns early and neither
                // copies the text nor validates.
                if (isInputLocked())
                {
                    return;
                }
                String oldPassword = password;
                password = s.toString();
                boolean passwordChanged;
                // Example: if the stored password is "abc123" and the new text is also "abc123",
                // passwordChanged is false and no revalidation runs.
                if ((password != null) && password.equals(oldPassword))
                {
                    passwordChanged = false;
                }
                else
                {
                    passwordChanged = true;
                }
                // A field with no validity entry yet is checked only once FieldValidator reports
                // no errors, so errors do not appear while the first password is being typed;
                // after that, any change revalidates it.
                if (TextUtils.isEmpty(password) || (fieldValidity.indexOfKey(passwordEditText.getId()) >= 0))
                {
                    // Once a field is valid, re-validate it as user changes it.
                    if (passwordChanged)
                    {
                        validatePassword(password);
                    }
                }
                else if (FieldValidator.validatePassword(context, password, username).isEmpty())
                {
                    validatePassword(password);
                }
                isFormValid();
                // The preferences block is revealed once, on the first change that leaves six or
                // more characters while it is still hidden.
                if (usernameContainer.getVisibility() != View.VISIBLE && s.length() >= 6)
                {
                    // Reveal the username preferences once the password is long enough
                    if (PreferenceStore.getInstance().getBoolean("vco_cookie_policy_consent", true))
                    {
                        Animation slideDownExpand = AnimationUtils.loadAnimation(
                                        VisaActivity.getInstance().getApplicationContext(),
                                        R.anim.com_pelvinex_checkout_slide_down_and_expand);


                        usernameContainer.setVisibility(View.VISIBLE);
                        usernameContainer.startAnimation(slideDownExpand);
                        slideDownExpand.setAnimationListener(new Animation.AnimationListener()
                        {
                            @Override
                            public final void onAnimationStart(Animation animation) {}

                            @Override
                            public final void onAnimationEnd(Animation animation)
                            {
                                if (signupScrollView != null && rememberMeCheckBox != null)
                                {
                                    // Scrolling waits for the animation to end so that the
                                    // checkbox bottom is measured after the container has
                                    // expanded.
                                    signupScrollView.smoothScrollTo(0, rememberMeCheckBox.getBottom());
                                }
                            }

                            @Override
                            public final void onAnimationRepeat(Animation animation) {}
                        });
                    }
                }
            }

            @Override
            public final void afterTextChanged(Editable s)
            {
                super.afterTextChanged(s);
            }
        });
        cpfEditText.setOnFocusChangeListener(new FocusChangeListener()
        {
            @Override
            public final void onFieldFocusChanged(boolean hasFocus)
            {
                cpf = captureEditTextRawValue(cpfEditText, cpf);

                updateHintLabel(cpfEditText, cpfHintView, R.string.vco_createAccount_hint_cpf_field,
                        R.string.vco_createAccount_hint_cpf_secondary, hasFocus);

                // As with the password, validity is recorded only when focus leaves the field, but
                // here an empty CPF is checked as well.
                if (!hasFocus)
                {
                    boolean valid = validateCpf(cpf);
                    // Set validity
                    fieldValidity.put(cpfEditText.getId(), valid);
                }
            }
        });
        // Added before the second watcher, and TextView calls watchers in the order they were
        // added, so formatting runs before the length check below.
        cpfEditText.addTextChangedListener(new DigitFormattingWatcher(cpfEditText, "BRAZIL_CPF", cpfLength));
        cpfEditText.addTextChangedListener(new SimpleTextWatcher()
        {
            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count)
            {
                if (isInputLocked())
                {
                    return;
                }
                cpf = captureEditTextValue(cpfEditText, cpf);
                // The captured value is compared with cpfLength, and submitAccount strips
                // separators only before sending, so this length counts the text as it stands in
                // the field.
                if (cpf.length() == cpfLength && validateCpf(cpf))
                {
                    // Focus moves on only when the CPF is complete and valid, so a wrong CPF keeps
                    // the cursor in place with its error shown.
                    passwordEditText.requestFocus();
                }
                isFormValid();
            }

            @Override
            public final void afterTextChanged(Editable s)
            {
                super.afterTextChanged(s);
            }
        });
        createAccountButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View view)
            {
                AnalyticsTracker.getInstance().trackButtonClick("Create Account And Continue");
                String issuerCountry = CountryRegistry.getCountry(FlowData.getInstance().getIntentData().getPaymentInstruments().get(0).getBillingAddress().getCountryCode()).getName();
                // validateForm shows every field error before returning, so no dialog or request
                // starts while any field is invalid.
                if (validateForm())
                {
                    if (ConfigManager.getInstance().isTokenRefreshEnabled()
                        && !issuerCountry.equals("BR"))
                    {
                        // The terms dialog leads to event 36, which is where submitAccount is
                        // finally called on this path.
                        showTermsDialog();
                    }
                    else // Country is Brazil or token refresh is off, no dialog box to show...
                    {
                        submitAccount();
                    }
                }
            }
        });
        hideServerError();
        bindErrorViews(rootView);
        Bundle arguments = getArguments();
        byte[] bytes = keyBytes;
        byte b = (byte) bytes[5];
        byte b2 = (byte) b;
        // Reads the message stored under the key built in newInstance; newInstance stores null, so
        // an error shows only if the arguments were later replaced.
        final String error = arguments.getString(decryptString(b, b2, (byte) b2).intern());
        if (!CheckoutUtils.isBlank(error))
        {
            showServerError(error);
        }
        VisaActivity.getInstance().setKeyboardVisible(rootView, false);
        return rootView;
    }

    private boolean validatePassword(String password)
    {
        // Overwrites the password field from the untrimmed text, while the check below uses the
        // argument passed in.
        this.password = CheckoutUtils.getTextOptionallyTrimmed(passwordEditText, false);
        ArrayList<String> errors = FieldValidator.validatePassword(context, password, username);
        String message = CheckoutUtils.joinLines(errors);
        CheckoutUtils.setErrorMessage(passwordEditText, message);
        AnalyticsTracker.getInstance().trackError("User validation error", 0, message, null);
        // The password counts as valid only when FieldValidator returns an empty error list; the
        // joined list becomes the field's error text.
        boolean valid = errors.isEmpty();
        fieldValidity.put(passwordEditText.getId(), valid);
        return valid;
    }

    final boolean validateCpf(String cpf)
    {
        boolean ok = true;
        String validationCode = FieldValidator.validateTaxId(cpf);
        String error = "";

        // Example: "REQUIRED" sets the missing-CPF message and false; "INVALID" and "INSUFFICIENT"
        // share the invalid message; any other code except "NOERROR" sets false with an empty
        // message.
        switch (validationCode)
        {
            case "NOERROR":
                break;
            case "REQUIRED":
                error = getString(R.string.vco_pi_error_brazilCpfMissing);
                ok = false;
                break;
            case "INVALID":
            case "INSUFFICIENT":
                error = getString(R.string.vco_pi_error_brazilCpfInvalid);
                ok = false;
                break;
            default:
                ok = false;
        }

        if (!validationCode.equals("NOERROR"))
        {
            CheckoutUtils.setErrorMessage(cpfEditText, error);
            AnalyticsTracker.getInstance().trackError("User validation error", 0, error, null);
        }
        // The result is stored in fieldValidity, the same map the focus listener writes to.
        fieldValidity.put(cpfEditText.getId(), ok);
        return ok;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Dismissing here means the dialog does not outlive the pause; pendingDialogType is left
        // unchanged so onResume can show it again.
        if (termsDialog != null)
        {
            termsDialog.dismiss();
        }
    }

    @Override
    public void onDestroy()
    {
        EventBus.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // 100 reopens the terms dialog and 101 the sanctions dialog; 0 shows none.
        if (pendingDialogType == 100)
        {
            showTermsDialog();
        }
        else if (pendingDialogType == 101)
        {
            showSanctionsDialog();
        }
        getActivity().setTitle(getString(R.string.vco_createAccount_label_createAccountTitle));
        getActivity().getWindow().getDecorView().sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        // Focus and the keyboard go to the first field the user must fill: the CPF for the
        // Brazilian region, otherwise the password.
        if (countryCode == CountryRegistry.countriesByCode.get("BR"))
        {
            cpfEditText.requestFocus();
            VisaActivity.getInstance().setKeyboardVisible(cpfEditText, true);
            cpfEditText.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        }
        else
        {
            passwordEditText.requestFocus();
            VisaActivity.getInstance().setKeyboardVisible(passwordEditText, true);
            passwordEditText.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        }
        ActivityTracker.getInstance().reportActivity(context, "vco-m003");
    }

    @Override
    public final void onBackNavigation()
    {
        VisaActivity.getInstance().navigateBack();
    }

    @Override
    public final String getHeaderTitle()
    {
        // Returns the canonical class name, the same value handleEvent passes to showFragment to
        // return to this screen.
        return className;
    }

    @Override
    public final void showServerError(String error)
    {
        super.showServerError(error);
        try
        {
            // The lock is off while the password is cleared and is turned on in the finally block,
            // so it is on after this method even if clearing throws.
            setInputLocked(false);
            passwordEditText.setText(null);
            // Deleting the validity entry returns the password to the not-yet-valid state, so the
            // watcher once more hides errors until a valid password is typed.
            fieldValidity.delete(passwordEditText.getId());
        }
        finally
        {
            setInputLocked(true);
            passwordEditText.requestFocus();
        }
    }

    public final void showTermsDialog()
    {
        // Request code 100 is what event 36 carries back as its int parameter when this dialog is
        // accepted.
        termsDialog = CreateAccountTermsAndConditionsDialog.newInstance(100,
                R.string.vco_createAccount_alertTitle_termsNConditions,
                R.string.vco_createAccount_label_terms_n_conditions);
        termsDialog.show(VisaActivity.getInstance().getSupportFragmentManager(), "TermsAndConditionsDialog");
        pendingDialogType = 100;
    }

    private void showSanctionsDialog()
    {
        // Request code 101 lets handleEvent tell an accepted sanctions dialog apart from the terms
        // dialog.
        termsDialog = CreateAccountTermsAndConditionsDialog.newInstance(101,
                R.string.vco_createAccount_alertTitle_internationalSanctions,
                R.string.vco_createAccount_alertMessage_internationalSanctions);
        termsDialog.show(VisaActivity.getInstance().getSupportFragmentManager(), "TermsAndConditionsDialog");
        pendingDialogType = 101;
        AnalyticsTracker.setDimension(51, "True");
    }

    final void submitAccount()
    {
        // Report account creation using either email or mobile as the login
        AnalyticsTracker.setDimension(9, FieldValidator.isValidEmail(username) ? "Email" : "Mobile");
        // Both stored preferences are cleared first, so a failed validation leaves neither the old
        // username nor the fingerprint flag behind.
        PreferenceStore.getInstance().remove("vco_rememberedUsername");
        PreferenceStore.getInstance().remove("vco_is_finger_print_enabled");
        // Validates again because this method is also reached from event 36, after a dialog and
        // possibly after the fields have changed.
        if (validateForm())
        {
            if (PreferenceStore.getInstance().getBoolean("vco_cookie_policy_consent", true))
            {
                if (rememberMeCheckBox.isChecked())
                    PreferenceStore.getInstance().putString("vco_rememberedUsername", username);
            }
            if (fingerprintCheckBox.isChecked())
                PreferenceStore.getInstance().putBoolean("vco_is_finger_print_enabled", true);
            else
                PreferenceStore.getInstance().putBoolean("vco_is_finger_print_enabled", false);
            session.setRememberThisUser(rememberMeCheckBox.isChecked());
            // Only the Brazilian region sends a CPF; other regions pass null to stripSeparators.
            String stripSeparators = countryCode == CountryRegistry.countriesByCode.get("BR") ?
                    cpf : null;
            showSpinner(new ActionCallback()
            {
                @Override
                public final void onSignInStarted()
                {
                    createAccountButton.setText("");
                }

                @Override
                public final void onSignInFinished()
                {
                    // The account request starts only when the spinner reports it has finished
                    // starting, with the password held in the field, which validateForm has just
                    // refreshed.
                    AccountManager.getInstance().createAccount(username, password,
                            DigitFormattingWatcher.stripSeparators(stripSeparators),
                            locale, countryCode);
                }
            });

            VisaActivity.getInstance().setKeyboardVisible(rootView, false);
        }
        // Checkbox analytics run even when validation fails, comparing each initial state with its
        // current one.
        AnalyticsTracker.getInstance().trackCheckbox("Remember Username", rememberUsernameInitially, rememberMeCheckBox.isChecked());
        if (FingerprintManager.getInstance().isSupported())
        {
            AnalyticsTracker.getInstance().trackCheckbox("Touch id", fingerprintInitially, fingerprintCheckBox.isChecked());
        }
    }

    final boolean validateForm()
    {
        password = CheckoutUtils.getTextOptionallyTrimmed(passwordEditText, false);
        cpf = CheckoutUtils.getTextOptionallyTrimmed(cpfEditText, false);
        // The password is marked invalid before it is checked, so an exception inside
        // validatePassword leaves it invalid and not stale.
        fieldValidity.put(passwordEditText.getId(), Boolean.FALSE);
        Boolean valid = Boolean.TRUE;
        // Non-short-circuit & makes every validator run, so with a bad password and a bad CPF both
        // fields show their errors.
        valid = valid & validatePassword(password);

        if (countryCode == CountryRegistry.countriesByCode.get("BR"))
        {
            valid = valid & validateCpf(cpf);
        }
        return valid;
    }

    @Override
    public void handleEvent(BusEvent event)
    {
        int type = event.getEventId();
        // The button label is reset for every event, including those ignored by the switch,
        // undoing the empty text set when the spinner started.
        createAccountButton.setText(R.string.vco_createAccount_label_create_password);
        PaymentInstrumentCreateData mNewPaymentInstrument;
        String newBillingAddressId;

        switch (type)
        {
            case 12:
            {
                // The int parameter is a string resource id, resolved through the activity before
                // it is shown.
                int errorTextId = event.getIntParam();
                hideSpinner();
                // Brings this fragment back to the front by name before the error is shown on it.
                VisaActivity.getInstance().showFragment(className);
                showServerError(VisaActivity.getInstance().getString(errorTextId));
                break;
            }

            // Events 15, 16 and 17 all hide the spinner and clear the new billing address id and
            // the new payment instrument in FlowData.
            case 15:
            {
                mNewPaymentInstrument = null;
                newBillingAddressId = null;
                hideSpinner();
                FlowData flowData = FlowData.getInstance();
                flowData.setNewBillingAddressId(newBillingAddressId);
                flowData.setNewPaymentInstrument(mNewPaymentInstrument);
                break;
            }

            case 16:
            {
                mNewPaymentInstrument = null;
                newBillingAddressId = null;
                hideSpinner();
                FlowData flowData = FlowData.getInstance();
                flowData.setNewBillingAddressId(newBillingAddressId);
                flowData.setNewPaymentInstrument(mNewPaymentInstrument);
                break;
            }

            case 17:
            {
                mNewPaymentInstrument = null;
                newBillingAddressId = null;
                hideSpinner();
                FlowData flowData = FlowData.getInstance();
                flowData.setNewBillingAddressId(newBillingAddressId);
                flowData.setNewPaymentInstrument(mNewPaymentInstrument);
                break;
            }

            case 36:
            {
                // The dialog was accepted, so onResume shows it no more.
                pendingDialogType = 0;
                int userToken = event.getIntParam();
                // Example: with the Polish region and request code 100, the terms dialog is
                // followed by the sanctions dialog; that dialog returns 101, so the next event 36
                // calls submitAccount. Any other region submits right after the terms dialog.
                if (ConfigManager.getInstance().getRegion() != CountryRegistry.countriesByCode.get("PL") || userToken != 100)
                {
                    submitAccount();
                }
                else
                {
                    showSanctionsDialog();
                }
                break;
            }

            default:
                break;
        }
    }

    // Decodes an obfuscated string from keyBytes.
    private static final String decryptString(byte b, byte b2, byte b3)
    {
        // The result holds 3*b3 + 8 bytes; the first is 3*b2 + 101 truncated to a byte, and each
        // later byte is the previous running value minus keyBytes[shift], with shift starting at
        // 4*b + 4.
        byte result[] = new byte[(b3 * 3) + 8];
        int i = result.length - 1;
        int shift = (b * 4) + 4;
        int b2Adjusted = (b2 * 3) + 101;
        byte[] key = keyBytes;
        // Callers must pick b and b3 so that every index read from keyBytes is in range; if not,
        // the loop throws ArrayIndexOutOfBoundsException.
        for (int j = 0; j != i; j++)
        {
            result[j] = (byte) b2Adjusted;
            b2Adjusted = b2Adjusted - key[shift];
            shift++;
        }
        result[i] = (byte) b2Adjusted;
        // The hibyte constructor puts zero into the upper eight bits of each char, so each byte
        // gives one char from 0 to 255 with no charset decoding.
        return new String(result, 0);
    }

    /**
     * This null initializer comes before the static block in the source, and static initializers
     * run in source order, so initKeyBytes fills the array afterwards; moving the block above this
     * line would leave keyBytes null.
     */
    private static byte[] keyBytes = null;
    private static void initKeyBytes()
    {
        byte bytes[] = new byte[] {(byte) 41, (byte) 1, (byte) -32, (byte) -61, (byte) -13, (byte) 0, (byte) 3, (byte) -3, (byte) 37, (byte) -38, (byte) 12};

        keyBytes = bytes;
    }
    static
    {
        // Runs when the class is initialized, before newInstance or onCreateView can read
        // keyBytes.
        initKeyBytes();
    }
}
