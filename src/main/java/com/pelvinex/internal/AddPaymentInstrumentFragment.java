/*
 * Card entry screen that either adds a new card or edits a saved one, as chosen in onCreateView
 * and held in currentFlow. onCreateView inflates the form and wires this package's listener
 * classes, which read and call the fragment's package-visible fields and methods; onResume then
 * pre-fills the form from the card being edited or from the pending new card kept in FlowData.
 * Validation copies field text into the value fields, derives cardBrand from the full number and
 * detectedBrand from the first six digits, and leaves one error string per field. submitForm
 * stores a create request in the session, then routes onward or runs a spinner callback that calls
 * CardManager, and handleEvent reacts to bus events by hiding the spinner, resetting the form or
 * forwarding the request.
 */
package com.pelvinex.internal;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.vco.model.walletservices.external.common.AcceptanceStatus;
import com.pelvinex.checkout.vco.model.walletservices.external.common.CardType;
import com.pelvinex.checkout.vco.model.walletservices.external.common.ExpirationDate;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentConstraints;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentInstrument;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentInstrumentCreateData;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentType;
import com.pelvinex.checkout.widget.ClearableEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registered with EventBus from onCreate until onDestroy, so handleEvent receives bus events for
 * that span; setVisibleState from StateCallback toggles the done button.
 */
public class AddPaymentInstrumentFragment extends CheckoutFragment implements EventListener, StateCallback {
    public static final String TAG = AddPaymentInstrumentFragment.class.getCanonicalName();
    /**
     * Shared empty string: an error field equal to it means no error, which showValidationErrors
     * tests with length() > 0.
     */
    private final String emptyValue = "";
    /**
     * Logo images
     */
    ImageView visaLogo, mastercardLogo, discoverLogo, amexLogo, eloLogo;
    /**
     * Form views
     */
    ClearableEditText nicknameField, cardNumberField, expirationField;
    EditText cvvField;
    TextView cardNumberHintText, cvvHintText, expirationHintText, nicknameHintText;
    /**
     * AddCardCallback and EditCardCallback blank its text when the spinner starts; handleEvent
     * puts a label back on every event.
     */
    Button doneButton;
    private TextView titleText;
    private TextView nextButtonText;
    private RelativeLayout cardIconContainer;
    private ImageView editCardTypeIcon;
    private TextView billingLabel;
    private RelativeLayout billingAddressLayout;
    private TextView learnMoreText;
    private RelativeLayout passwordConfirmLayout;
    private TextView passwordConfirmText;

    private ExpirationTextWatcher expirationWatcher;
    private CvvTextWatcher cvvWatcher;
    private NicknameTextWatcher nicknameWatcher;
    private ChangeListener cardNumberListener;
    /**
     * Holds the raw card digits: updateCardBrand reads them into cardNumberValue, and onResume
     * pushes digits into it with setDigits before setting the visible text.
     */
    private DigitFormattingWatcher cardNumberFormatter;
    private TextView preferredLabel;
    /**
     * Its state reaches the requests only through isPreferredCard, which refreshFieldValues copies
     * from it.
     */
    CheckBox preferredCheckBox;
    private TextView preferredCheckboxLabel;
    private View cardNumberDivider;
    /**
     * Field error messages
     */
    String cardNumberError, expirationError, cvvError, nicknameError;
    /**
     * Starts empty instead of null, so the length checks in ChangeListener and the brand detection
     * methods work before any input.
     */
    String cardNumberValue = emptyValue;
    String cvvValue;
    /**
     * cardBrand comes from the complete number and feeds validation and the create request;
     * detectedBrand comes from the first six digits and drives logos, CVV icon, CVV hint and CVV
     * length. Both stay INVALID until detected, and the edit flow sets both to the saved card's
     * brand.
     */
    CardBrand cardBrand = CardBrand.INVALID, detectedBrand = CardBrand.INVALID;
    /**
     * True once highlightDetectedBrand has handled the current detectedBrand; it stops repeated
     * announcements and lets detectBrandFromBin keep that brand past six digits. ChangeListener
     * clears it when detection is lost.
     */
    boolean brandDetected = false;
    String expirationValue;
    /**
     * Not editable on this screen: copied, trimmed, from the edited or pending card in onResume
     * and sent unchanged in both requests.
     */
    private String postalCode;
    String nicknameValue;
    /**
     * Card brand logos that display on this screen
     */
    private List<CardBrand> supportedBrands;
    /**
     * Whether the wallet session belongs to a shell account
     */
    private boolean hasSavedMethods;
    /**
     * Original payment instrument, available when editing
     */
    PaymentInstrument editingInstrument = null;
    /**
     * Comes from the arguments in onCreate; onCreateView replaces it when an incomplete saved card
     * forces the edit flow.
     */
    private String selectedInstrumentId;
    /**
     * Copied from FlowData.isSignUpFlow(); it hides the preferred controls in both flows and makes
     * buildPaymentInstrumentRequest mark the card as default.
     */
    boolean isFromWallet;
    /**
     * Wallet session
     */
    FlowData walletSession;
    /**
     * Either "AddPaymentInstrument" or "EditPaymentInstrument", chosen in onCreateView; most
     * methods branch on these literals.
     */
    String currentFlow;
    /**
     * Address carousel
     */
    AddressCarouselFragment addressFragment;
    boolean isPreferredCard;
    /**
     * Used only to report the screen to ActivityTracker in onResume.
     */
    private VisaActivity activity;
    private PaymentInstrument defaultInstrument = null;
    /**
     * True when onCreateView appended the edited card's billing address to the session's address
     * list because it was missing; onStop then removes it again.
     */
    private boolean addedTemporarily = false;
    /**
     * Read from the arguments, where newInstance puts false; onStart shows the add-card dialog
     * only when it is true and the session is a shell account.
     */
    private boolean showAddCardAlert = false;
    private ScrollView scrollView;
    /**
     * Billing address for both requests; null until the carousel exists, and refreshFieldValues
     * re-reads the carousel selection before each validation. In the add flow a null value makes
     * submitForm send key input 6 instead of starting the spinner.
     */
    AcceptanceStatus billingAddress;
    /**
     * Last blur result per field, keyed by view id and seeded true in onCreateView; while an entry
     * is false the text watchers validate on every edit and the focus listeners restore the error
     * background.
     */
    SparseBooleanArray validFields;
    /**
     * Billing address of the card being edited, with its id taken from the card's
     * billingAddressId; onStop removes this object when it was appended temporarily.
     */
    private AcceptanceStatus acceptanceStatus;

    /**
     * Creates a fragment that let users add a payment to a profile.
     */
    public static AddPaymentInstrumentFragment newInstance(String currentFlow, String selectedPaymentInstrument) {
        AddPaymentInstrumentFragment fragment = new AddPaymentInstrumentFragment();
        Bundle args = new Bundle();
        // Only the edit flow carries a card id; add-flow arguments leave it absent, so onCreate
        // reads null.
        if ("EditPaymentInstrument".equals(currentFlow)) {
            args.putString("SelectPaymentInstrumentId", selectedPaymentInstrument);
        }
        args.putString("CurrentFlow", currentFlow);
        args.putBoolean("showAddCardAlert", false);
        fragment.setArguments(args);
        return fragment;
    }


    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        activity = VisaActivity.getInstance();
        final Bundle args = getArguments();
        // Paired with removeListener in onDestroy.
        EventBus.getInstance().addListener(this);
        walletSession = FlowData.getInstance();
        isFromWallet = walletSession.isSignUpFlow();
        hasSavedMethods = walletSession.isShellAccount();
        showAddCardAlert = args.getBoolean("showAddCardAlert");
        selectedInstrumentId = args.getString("SelectPaymentInstrumentId");
        // Card bins are fetched only when none are loaded and the merchant accepts the ELO brand;
        // isEloBin later matches typed digits against them.
        if(FlowData.getInstance().getCardBins() == null || FlowData.getInstance().getCardBins().size() == 0) {
            boolean isElo = false;
            PaymentConstraints pc = walletSession.getIntentData().getIntentCreateResponse().getMerchantConfig().getPaymentConstraints();
            if(pc != null) {
                for(PaymentType pt : pc.getPaymentTypes().getPaymentTypes()) {
                    if(CardBrand.ELO.getCardTitle().equalsIgnoreCase(pt.getCardBrand())) {
                        isElo = true;
                        break;
                    }
                }
            } else {
                // Without payment constraints every brand counts as accepted, as in
                // filterSupportedBrands, so the bins are loaded too.
                isElo = true;
            }

            if(isElo)
                CardManager.getInstance().loadCardBins();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Switch to editing when some saved card is not complete
        boolean shouldEditPaymentInstrument = false;
        // An incomplete saved card forces the edit flow, but only in sign-up or shell sessions
        // whose instrument list is not known to be empty; the first incomplete entry ends the
        // scan.
        if ((isFromWallet || hasSavedMethods)
                && !(walletSession.getIntentData() != null
                && CheckoutUtils.isEmptyList(walletSession.getIntentData().getPaymentInstruments()))) {
            for (PaymentInstrument instrument : walletSession.getIntentData().getPaymentInstruments()) {
                if (!instrument.isComplete()) {
                    shouldEditPaymentInstrument = true;
                    break;
                }
            }
        }
        if (shouldEditPaymentInstrument == true) {
            currentFlow = "EditPaymentInstrument";
            // The first instrument in the list becomes the one to edit.
            selectedInstrumentId = walletSession.getIntentData().getPaymentInstruments().get(0)
                    .getId();
        } else if ("EditPaymentInstrument".equals(getArguments().getString("CurrentFlow"))) {
            currentFlow = "EditPaymentInstrument";
            selectedInstrumentId = getArguments()
                    .getString("SelectPaymentInstrumentId");
        } else {
            currentFlow = "AddPaymentInstrument";
        }

        // Set screen name in order based on flow
        screenName = currentFlow.equals("EditPaymentInstrument") ? "Edit Card" : "Add New Card";

        /**
         * set the payment instrument Object in the flow data for easier means of edit
         */
        if (currentFlow.equals("EditPaymentInstrument")
                && selectedInstrumentId != null) {
            // If no saved card matches selectedInstrumentId, editingInstrument stays null and no
            // edit state or billing address is set up.
            editingInstrument = null;
            for (PaymentInstrument instrument : walletSession.getIntentData().getPaymentInstruments()) {
                if (selectedInstrumentId.equals(instrument.getId())) {
                    editingInstrument = instrument;
                    break;
                }
            }
            if (editingInstrument != null && !TextUtils.isEmpty(editingInstrument.getId())) {
                walletSession.setEditPaymentInstrument(editingInstrument);
                acceptanceStatus = editingInstrument.getBillingAddress();
                if (acceptanceStatus != null) {
                    // The nested address object gets the card's billingAddressId as its id, so the
                    // lookup below compares against that id.
                    acceptanceStatus.setId(editingInstrument.getBillingAddressId());
                }
                boolean present = false;
                // A billing address missing from the session's address list is appended and marked
                // for removal in onStop; present or not, it is then passed to
                // setScrollToNewlyAddedAddressForPIFlow with true.
                if (acceptanceStatus != null && !TextUtils.isEmpty(acceptanceStatus.getId())) {
                    List<AcceptanceStatus> acceptanceStatusList = walletSession.getIntentData().getAddresses();
                    for (AcceptanceStatus billingAddr : acceptanceStatusList) {
                        if (acceptanceStatus.getId().equals(billingAddr.getId())) {
                            present = true;
                            break;
                        }
                    }
                    if (!present) {
                        acceptanceStatusList.add(acceptanceStatus);
                        addedTemporarily = true;
                    }
                    walletSession.setScrollToNewlyAddedAddressForPIFlow(true, acceptanceStatus);
                }
            }
        } else {
            // In the add flow, the default card's billing address, when it has an id, goes to the
            // same session setter.
            defaultInstrument = walletSession.getDefaultPaymentInstrument();
            if (defaultInstrument != null && !TextUtils.isEmpty(defaultInstrument.getId())) {
                AcceptanceStatus acceptanceStatus = defaultInstrument.getBillingAddress();
                if (acceptanceStatus != null && !TextUtils.isEmpty(acceptanceStatus.getId())) {
                    walletSession.setScrollToNewlyAddedAddressForPIFlow(true, acceptanceStatus);
                }
            }
        }
        rootView = inflater.inflate(R.layout.vco_fragment_add_payment_method, container, false);
        // Form views
        scrollView = (ScrollView) rootView.findViewById(R.id.com_pelvinex_checkout_sv_payment_form_container);
        cardNumberField = (ClearableEditText) rootView.findViewById(R.id.com_pelvinex_checkout_et_card_number);
        expirationField = (ClearableEditText) rootView.findViewById(R.id.com_pelvinex_checkout_et_card_expiration);
        cvvField = (EditText) rootView.findViewById(R.id.com_pelvinex_checkout_et_card_cvv);
        nicknameField = (ClearableEditText) rootView.findViewById(R.id.com_pelvinex_checkout_et_card_nickname);
        cardNumberHintText = (TextView) rootView.findViewById(R.id.com_pelvinex_checkout_tvAddPICardNumberHint);
        cvvHintText = (TextView) rootView.findViewById(R.id.com_pelvinex_checkout_tvAddPICvvHint);
        expirationHintText = (TextView) rootView.findViewById(R.id.com_pelvinex_checkout_tvAddPIExpDateHint);
        nicknameHintText = (TextView) rootView.findViewById(R.id.com_pelvinex_checkout_tvAddPICardNicknameHint);
        // Card logos
        visaLogo = (ImageView) rootView.findViewById(R.id.com_pelvinex_checkout_iv_visa_logo);
        eloLogo = (ImageView) rootView.findViewById(R.id.com_pelvinex_checkout_iv_elo_logo);
        mastercardLogo = (ImageView) rootView.findViewById(R.id.com_pelvinex_checkout_iv_mc_logo);
        discoverLogo = (ImageView) rootView.findViewById(R.id.com_pelvinex_checkout_iv_disc_logo);
        amexLogo = (ImageView) rootView.findViewById(R.id.com_pelvinex_checkout_iv_amex_logo);
        // Edit card
        editCardTypeIcon = (ImageView) rootView.findViewById(R.id.com_pelvinex_checkout_iv_pi_edit_card_type);
        // Screen title
        titleText = (TextView) rootView.findViewById(R.id.com_pelvinex_checkout_tv_addpayment_title);

        // Buttons
        doneButton = (Button) rootView.findViewById(R.id.com_pelvinex_checkout_bt_payment_done);

        //Billing Address Label
        billingLabel = (TextView) rootView.findViewById(R.id.com_pelvinex_checkout_tv_ba_label);

        // Next button text
        nextButtonText = (TextView) rootView.findViewById(R.id.com_pelvinex_checkout_tvAddPINext);

        // Card icon container
        cardIconContainer = (RelativeLayout) rootView.findViewById(R.id.com_pelvinex_checkout_rl_card_icon_container);

        billingAddressLayout = (RelativeLayout) rootView.findViewById(R.id.com_pelvinex_checkout_rl_billing_address_carousel);

        preferredCheckBox = (CheckBox) rootView.findViewById(R.id.com_pelvinex_checkout_chb_card_preferred);
        // Unchecked before PreferredCheckedListener is attached further down, so this reset does
        // not mark the form dirty.
        preferredCheckBox.setChecked(false);

        preferredCheckboxLabel = (TextView) rootView.findViewById(R.id.com_pelvinex_checkout_tv_chb_card_preferred);

        preferredLabel = (TextView) rootView.findViewById(R.id.com_pelvinex_checkout_tv_card_preferred);

        cardNumberDivider = rootView.findViewById(R.id.com_pelvinex_checkout_addPMCardNumberDivider);
        // Alert message
        passwordConfirmLayout = (RelativeLayout) rootView.findViewById(R.id.com_pelvinex_checkout_rl_change_password_confirm_notification);
        passwordConfirmText = (TextView) rootView.findViewById(R.id.com_pelvinex_checkout_tv_change_password_confirmation);

        //Learn more
        learnMoreText = (TextView) rootView.findViewById(R.id.com_pelvinex_checkout_learn_more);

        bindTermsLinks(rootView);

        SpannableString next = boldNextLabel(getString(R.string.vco_pi_label_next));

        // The carousel is left out only for a non-express sign-up adding a card with no saved
        // addresses; then billingAddress stays null, the Next label switches to the
        // vco_pi_label_nextBillingAddress string, and submitForm sends key input 6.
        if ((ConfigManager.getInstance().getPurchaseInfo().isExpressCheckout() || currentFlow.equals("EditPaymentInstrument"))
                || !isFromWallet
                || (!ConfigManager.getInstance().getPurchaseInfo().isExpressCheckout() && isFromWallet
                && !FlowData.getInstance().getIntentData().getAddresses().isEmpty())) {
            addressFragment = AddressCarouselFragment.newInstance(true, this);
            getChildFragmentManager().beginTransaction().replace(R.id.com_pelvinex_checkout_vp_add_pi_address_container, addressFragment).commit();
            // Initial selection only; refreshFieldValues reads the carousel again before every
            // validation.
            billingAddress = addressFragment.getSelectedAddress();
        } else {
            billingLabel.setVisibility(View.GONE);
            billingAddressLayout.setVisibility(View.GONE);
            learnMoreText.setVisibility(View.GONE);
            next = boldNextLabel(getString(R.string.vco_pi_label_nextBillingAddress));
        }
        nextButtonText.setText(next);

        //Cvv field
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
            cvvField.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            cvvField.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            cvvField.setInputType(InputType.TYPE_CLASS_NUMBER
                    | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
        CheckoutUtils.setPasswordTransformation(cvvField);

        //Form validation
        validFields = new SparseBooleanArray();
        // All four fields start as valid so no error background shows before the first blur;
        // entries are keyed by view id, so the four ids must differ or entries would overwrite
        // each other.
        validFields.append(cardNumberField.getId(), true);
        validFields.append(expirationField.getId(), true);
        validFields.append(cvvField.getId(), true);
        validFields.append(nicknameField.getId(), true);

        // Attach error views
        bindErrorViews(rootView);

        // Hide keyboard
        VisaActivity.getInstance().setKeyboardVisible(rootView, false);

        // Each logo's content description is built from the enum name; highlightDetectedBrand
        // later swaps in the detected-brand text.
        visaLogo.setContentDescription(getResources().getString(R.string.vco_pi_label_cardBrand, CardBrand.VISA.name()));
        eloLogo.setContentDescription(getResources().getString(R.string.vco_pi_label_cardBrand, CardBrand.ELO.name()));
        mastercardLogo.setContentDescription(getResources().getString(R.string.vco_pi_label_cardBrand, CardBrand.MASTERCARD.name()));
        discoverLogo.setContentDescription(getResources().getString(R.string.vco_pi_label_cardBrand, CardBrand.DISCOVER.name()));
        amexLogo.setContentDescription(getResources().getString(R.string.vco_pi_label_cardBrand, CardBrand.AMEX.name()));

        // Display only supported brands
        filterSupportedBrands();

        scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);

        // Text formatters
        cardNumberFormatter = new DigitFormattingWatcher(cardNumberField, "CREDIT_CARD", 19);
        // Only the card number formatter is kept in a field, because updateCardBrand and onResume
        // query it later; the expiration and CVV formatters are attached inline and never read
        // again.
        expirationField.addTextChangedListener(new DigitFormattingWatcher(expirationField, "EXPIRATION_DATE", 5));
        cvvField.addTextChangedListener(new DigitFormattingWatcher(cvvField, "NONE", 4));

        // Listeners
        cardNumberListener = new ChangeListener(this);
        expirationWatcher = new ExpirationTextWatcher(this);
        cvvWatcher = new CvvTextWatcher(this);
        nicknameWatcher = new NicknameTextWatcher(this);

        // Wiring order on the card number field: the ChangeListener is set before the formatter
        // joins the field, so no text change reaches the formatter without it, and the formatter
        // is registered before CardNumberTextWatcher.
        cardNumberFormatter.setListener(cardNumberListener);
        cardNumberField.addTextChangedListener(cardNumberFormatter);
        cardNumberField.addTextChangedListener(new CardNumberTextWatcher(this));
        cardNumberField.setOnFocusChangeListener(new CardNumberFocusListener(this));

        cardNumberField.setOnEditorActionListener(new CardNumberEditorActionListener(this));

        expirationField.addTextChangedListener(expirationWatcher);
        expirationField.setOnFocusChangeListener(new ExpirationFocusListener(this));

        cvvField.addTextChangedListener(cvvWatcher);
        cvvField.setOnFocusChangeListener(new CvvFocusListener(this));

        nicknameField.addTextChangedListener(nicknameWatcher);
        nicknameField.setOnFocusChangeListener(new NicknameFocusListener(this));
        nicknameField.setOnEditorActionListener(new NicknameEditorActionListener(this));

        // Register click listener on done button
        doneButton.setOnClickListener(new DoneClickListener(this));

        learnMoreText.setOnClickListener(new LearnMoreClickListener(this));

        // Attached after the unchecked reset above, so only changes made afterwards set
        // dataChanged.
        preferredCheckBox.setOnCheckedChangeListener(new PreferredCheckedListener(this));

        // The password-change notice appears once, because the session flag is cleared right after
        // showing it.
        if (FlowData.getInstance().isPasswordChanged()) {
            AnimationHelper.showMessage(getActivity(), R.anim.com_pelvinex_checkout_slide_in_to_out, passwordConfirmLayout, passwordConfirmText, getActivity().getResources().getString(R.string.vco_rnc_alertMessage_passwordChangeSuccess));
            FlowData.getInstance().setPasswordChanged(false);
        }
        super.onCreateView(inflater, container, savedInstanceState);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Shown only when the arguments asked for it and the session is a shell account;
        // SignOutDialogListener signs out on any button.
        if (showAddCardAlert && hasSavedMethods) {
            SignOutDialogListener dialogListener = new SignOutDialogListener(this);
            VisaActivity.getInstance().showDialog("ADD_A_CARD", null, dialogListener, null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Undoes the temporary address append from onCreateView; List.remove(Object) deletes the
        // first entry equal to acceptanceStatus.
        if (addedTemporarily) {
            walletSession.getIntentData().getAddresses().remove(acceptanceStatus);
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onDestroy() {
        EventBus.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pending billing address error from the session resets the form in either flow;
        // resetForm clears that error, so it is handled once.
        if (currentFlow.equals("AddPaymentInstrument") || currentFlow.equals("EditPaymentInstrument")) {

            final String errorMessage = FlowData.getInstance().getNewBillingAddressError();
            if (!TextUtils.isEmpty(errorMessage)) {
                resetForm(errorMessage);
            }

        }
        // Validate the current input
        validateForm();

        // Set title
        getActivity().setTitle(titleText.getText());
        if (currentFlow.equals("AddPaymentInstrument")) {
            final Window window = getActivity().getWindow();
            window.getDecorView().sendAccessibilityEvent(32);
        }

        if (currentFlow.equals("EditPaymentInstrument")) {
            cvvField.sendAccessibilityEvent(8);
        } else if (currentFlow.equals("AddPaymentInstrument")) {
            // In the add flow the card number field takes focus and the keyboard opens.
            cardNumberField.requestFocus();
            VisaActivity.getInstance().setKeyboardVisible(cardNumberField, true);
            cardNumberField.sendAccessibilityEvent(8);
        }

        // Dirtiness is restored from previousDataChanged when set, else reset to false; in the add
        // flow any text in the number or expiration field then marks the form dirty.
        if (previousDataChanged != null) {
            new StringBuilder("Restoring form dirtiness flag: ").append(previousDataChanged);
            dataChanged = previousDataChanged;
        } else {
            dataChanged = false;
        }
        if (currentFlow.equals("AddPaymentInstrument")
                && ((cardNumberField.length() > 0) || (expirationField.length() > 0))) {
            dataChanged = true;
        }

        // Outside the add flow an empty card number field also clears the formatter's digits.
        if ((!currentFlow.equals("AddPaymentInstrument")) && (cardNumberField.length() == 0)) {
            cardNumberFormatter.setDigits(emptyValue);
        }
        // Reset error parts
        cardNumberError = emptyValue;
        // Together with the card number error just above, these resets drop the errors computed by
        // the validateForm call earlier in onResume, so nothing is reported until the next
        // validation.
        expirationError = emptyValue;
        cvvError = emptyValue;
        nicknameError = emptyValue;

        // Edit flow: both brands come from the saved card, the number hint, divider and logo row
        // are hidden, and one icon shows the saved brand; a brand without a case gets resource 0,
        // which clears the image.
        if (currentFlow.equals("EditPaymentInstrument")) {
            cardBrand = CardBrand.fromString(editingInstrument.getPaymentType().getCardBrand());
            detectedBrand = cardBrand;
            titleText.setText(R.string.vco_pi_label_editpaymentTitle);
            doneButton.setText(R.string.vco_pi_btn_editDone);
            cardNumberHintText.setVisibility(View.GONE);
            cardNumberDivider.setVisibility(View.GONE);
            cardIconContainer.setVisibility(View.GONE);
            editCardTypeIcon.setVisibility(View.VISIBLE);
            switch (detectedBrand) {
                case VISA:
                    editCardTypeIcon.setImageResource(R.drawable.com_pelvinex_checkout_cc_logo_visa);
                    break;
                case MASTERCARD:
                    editCardTypeIcon.setImageResource(R.drawable.com_pelvinex_checkout_cc_logo_mastercard);
                    break;
                case DISCOVER:
                    editCardTypeIcon.setImageResource(R.drawable.com_pelvinex_checkout_cc_logo_discover);
                    break;
                case AMEX:
                    editCardTypeIcon.setImageResource(R.drawable.com_pelvinex_checkout_cc_logo_amex);
                    break;
                case ELECTRON:
                    editCardTypeIcon.setImageResource(R.drawable.com_pelvinex_checkout_cc_logo_electron);
                    break;
                case ELO:
                    editCardTypeIcon.setImageResource(R.drawable.com_pelvinex_checkout_cc_logo_elo);
                    break;
                default:
                    editCardTypeIcon.setImageResource(0);
                    break;
            }
            editCardTypeIcon.setContentDescription(detectedBrand.name());
            if (editingInstrument != null) {
                final String visibleCardNumber = editingInstrument.getPaymentType().getCardBrand();
                final String freeflowCardNumber = editingInstrument.getLastFourDigits();
                final CardBrand brand = CardBrand.fromString(visibleCardNumber);
                if (CardBrand.AMEX.equals(brand)) {
                    // Only the last four digits are known, so they are prefixed to reach 15 digits
                    // for AMEX (11 + 4) or 16 for other brands (12 + 4), giving the formatter a
                    // full-length number to lay out. The field is then made non-focusable, and
                    // validateCardNumber accepts any number in this flow.
                    String fullCardNumberCombo = "37000000000" + freeflowCardNumber;
                    cardNumberFormatter.setDigits(fullCardNumberCombo);
                    cardNumberField.setText(CardNumberFormatter.format(fullCardNumberCombo, true));
                } else {
                    String fullCardNumberCombo = "400000000000" + freeflowCardNumber;
                    cardNumberFormatter.setDigits(fullCardNumberCombo);
                    cardNumberField.setText(CardNumberFormatter.format(fullCardNumberCombo, false));
                }
                cardNumberField.setFocusable(false);
                cardNumberField.setBackgroundResource(0);
                cardNumberField.setBackgroundColor(Color.parseColor("#0A666666"));
                // Cleared so a later highlightDetectedBrand call handles the saved brand anew.
                brandDetected = false;
                setExpirationDate(editingInstrument.getExpirationDate());
                postalCode = !TextUtils.isEmpty(editingInstrument.getPostalCode()) ? editingInstrument.getPostalCode().trim() : emptyValue;
                // A nickname the fragment already holds wins over the saved one, so returning to
                // this screen keeps the user's edit; otherwise the saved nickname is trimmed, or
                // empty when absent.
                nicknameValue = !TextUtils.isEmpty(nicknameValue) ? nicknameValue : !TextUtils.isEmpty(editingInstrument.getNickName()) ? editingInstrument.getNickName().trim() : emptyValue;
                if (nicknameValue.length() > 0) {
                    nicknameField.setPrePopulatedText(true, nicknameValue);
                } else {
                    nicknameField.setPrePopulatedText(false, nicknameValue);
                }

                updateHintLabel(nicknameField, nicknameHintText,
                        R.string.vco_pi_hint_cardNickname, R.string.vco_pi_hint_secondaryCardNickname, false);
                // Preferred controls: a static label when this card already is the default, the
                // checkbox otherwise.
                final PaymentInstrument preferredInstrument = walletSession.getDefaultPaymentInstrument();
                if (preferredInstrument != null && !TextUtils.isEmpty(preferredInstrument.getId())) {
                    if (editingInstrument.getId().equals(preferredInstrument.getId())) {
                        preferredLabel.setVisibility(View.VISIBLE);
                        preferredCheckboxLabel.setVisibility(View.GONE);
                        preferredCheckBox.setVisibility(View.GONE);
                    } else {
                        preferredLabel.setVisibility(View.GONE);
                        preferredCheckboxLabel.setVisibility(View.VISIBLE);
                        preferredCheckBox.setVisibility(View.VISIBLE);
                    }
                } else {
                    preferredLabel.setVisibility(View.GONE);
                    preferredCheckboxLabel.setVisibility(View.VISIBLE);
                    preferredCheckBox.setVisibility(View.VISIBLE);
                }
                // A sign-up session overrides the choice above and hides all preferred controls.
                if (isFromWallet) {
                    preferredLabel.setVisibility(View.GONE);
                    preferredCheckboxLabel.setVisibility(View.GONE);
                    preferredCheckBox.setVisibility(View.GONE);
                }
                // The CVV is never pre-filled: it is cleared and focused on every resume, and its
                // icon follows the saved brand.
                cvvField.requestFocus();
                cvvField.setText(null);
                cvvField.setError(null);
                updateCvvIcon();
            }
        }
        // Add flow with an empty number field: the pending card that submitForm, finishFlow or
        // handleEvent stored in FlowData is restored into the form.
        if (currentFlow.equals("AddPaymentInstrument")) {
            if (cardNumberField.length() == 0) {
                PaymentInstrumentCreateData newPaymentInstrument =
                        FlowData.getInstance().getNewPaymentInstrument();
                if (newPaymentInstrument != null) {
                    String cardNumber = newPaymentInstrument.getAccountNumber();
                    if (cardNumber.length() > 0) {
                        if (FlowData.getInstance().getNewPaymentInstrument() != null) {
                            cardNumberFormatter.setDigits(FlowData.getInstance().getNewPaymentInstrument().getAccountNumber());
                            cardNumberField.setText(FlowData.getInstance().getNewPaymentInstrument().getAccountNumber());
                        } else {
                            cardNumberFormatter.setDigits(cardNumber);
                            cardNumberField.setText(cardNumber);
                        }
                    } else if (!TextUtils.isEmpty(cardNumberValue)) {
                        cardNumberFormatter.setDigits(cardNumberValue);
                        cardNumberField.setText(cardNumberValue);
                    }
                    if (newPaymentInstrument.getPaymentType() != null) {
                        cardBrand = CardBrand.fromString(newPaymentInstrument
                                .getPaymentType().getCardBrand());
                        detectedBrand = cardBrand;
                    }
                    setExpirationDate(newPaymentInstrument.getExpirationDate());
                    postalCode = !TextUtils.isEmpty(newPaymentInstrument.getPostalCode()) ? newPaymentInstrument.getPostalCode().trim() : emptyValue;

                    // Unlike the edit flow, the pending card's nickname replaces any nickname the
                    // fragment held, or empties it.
                    nicknameValue = !TextUtils.isEmpty(newPaymentInstrument.getNickName()) ? newPaymentInstrument.getNickName().trim() : emptyValue;
                    if (nicknameValue.length() > 0) {
                        nicknameField.setPrePopulatedText(true, nicknameValue);
                    } else {
                        nicknameField.setPrePopulatedText(false, nicknameValue);
                    }
                    // The CVV is cleared and brandDetected reset so highlightDetectedBrand dims
                    // the other logos for the restored brand.
                    cvvField.setText(emptyValue);
                    brandDetected = false;
                    highlightDetectedBrand();
                }
                // Sign-up and shell sessions always save the card as default in
                // buildPaymentInstrumentRequest, so the checkbox is hidden for them.
                if (hasSavedMethods || isFromWallet) {
                    preferredCheckBox.setVisibility(View.GONE);
                    preferredCheckboxLabel.setVisibility(View.GONE);
                } else {
                    preferredCheckBox.setVisibility(View.VISIBLE);
                    preferredCheckboxLabel.setVisibility(View.VISIBLE);
                }
                // The static preferred label never shows in the add flow.
                preferredLabel.setVisibility(View.GONE);
            }
        }
        if (isFromWallet || hasSavedMethods) {
            nextButtonText.setVisibility(View.VISIBLE);
        }
        ActivityTracker.getInstance().reportActivity(activity, "vco-m002");

    }

    @Override
    public final String getHeaderTitle() {
        return TAG;
    }

    @Override
    public final void setVisibleState(boolean state) {
        // The done button is enabled or disabled with the visible state.
        doneButton.setEnabled(state);
    }

    @Override
    public final void setEnabledState(boolean state) {
    }

    /**
     * Handle back navigation differently depending on context
     */
    @Override
    public final void onBackNavigation() {
        // Hide keyboard
        VisaActivity.getInstance().setKeyboardVisible(rootView, false);
        // Back in a non-express sign-up sends special key 42 to CheckoutFlow. Otherwise, when the
        // session is not a shell account and has no shell-account error, a dirty form outside
        // sign-up opens the save-or-discard dialog and a clean one finishes the flow; every
        // remaining case navigates back.
        if (FlowData.getInstance().isSignUpFlow() && !ConfigManager.getInstance().getPurchaseInfo().isExpressCheckout()) {
            CheckoutFlow.getInstance().onSpecialKey(42);
        } else if (!hasSavedMethods
                && TextUtils.isEmpty(walletSession.getShellAccountError())) {
            if (dataChanged && !isFromWallet) {
                SaveChangesListener saveListener = new SaveChangesListener(this);
                DiscardChangesListener discardListener = new DiscardChangesListener(this);
                VisaActivity.getInstance().showDialog("EXIT_PAYMENT_DISCARD_CHANGES", saveListener, discardListener, null);
            } else {
                finishFlow();
            }
        } else {
            VisaActivity.getInstance().navigateBack();
        }
    }

    /**
     * Update CVV field icon
     */
    final void updateCvvIcon() {
        // Nothing changes while detectedBrand is INVALID, so an earlier icon stays until
        // ChangeListener removes it.
        if (!detectedBrand.equals(CardBrand.INVALID)) {
            final boolean isAmex = detectedBrand.equals(CardBrand.AMEX);
            Drawable drawable;
            if (isAmex) {
                drawable = getResources().getDrawable(
                        R.drawable.com_pelvinex_checkout_icon_security_code_amex);
            } else {
                drawable = getResources().getDrawable(
                        R.drawable.com_pelvinex_checkout_icon_security_code);
            }
            final int height = getResources().getDimensionPixelSize(
                    R.dimen.com_pelvinex_checkout_pi_cvv_card_image_height);
            final int width = getResources()
                    .getDimensionPixelSize(
                            R.dimen.com_pelvinex_checkout_pi_cvv_card_image_width);
            // setCompoundDrawables uses the bounds as given, so they are set from the dimension
            // resources first.
            drawable.setBounds(0, 0, width, height);
            Drawable[] currentDrawables = cvvField.getCompoundDrawables();

            // Only the right-hand drawable is replaced; left, top and bottom are kept.
            cvvField.setCompoundDrawables(currentDrawables[0], currentDrawables[1], drawable, currentDrawables[3]);
            // The content description appends the brand-specific text to the CVV label for screen
            // readers.
            String cardDescription = isAmex ? getResources().getString(R.string.vco_pi_label_cardTypeAmex)
                    : getResources().getString(R.string.vco_pi_label_cardTypeNonAmex);
            cvvField.setContentDescription(getResources().getString(R.string.vco_pi_hint_cardCvv) + cardDescription);
            cvvField.sendAccessibilityEvent(32);
        }
    }

    /**
     * A non-empty formatted date is set as prepopulated text; an empty one clears both the field
     * and expirationValue.
     */
    private void setExpirationDate(ExpirationDate expiryDate) {
        String expiryFormatted = formatExpiration(expiryDate);
        if (expiryFormatted.length() > 0) {
            expirationValue = expiryFormatted;
            expirationField.setPrePopulatedText(true, expirationValue);
        } else {
            expirationValue = emptyValue;
            expirationField.setText(expirationValue);
        }

    }

    /**
     * Cases: null gives an empty string; blank month and year also clear the field; a month
     * without a year is returned alone; otherwise the result is the trimmed month, a slash and
     * CheckoutUtils.toTwoDigitYear of the year. Any exception in that last branch yields an empty
     * string, since year is assigned only after a successful conversion and month is reset in the
     * catch.
     */
    private String formatExpiration(final ExpirationDate expirationDate) {
        String expiryFormatted = emptyValue;
        if (expirationDate == null) {
            expiryFormatted = emptyValue;
        } else if (CheckoutUtils.isBlank(expirationDate.getMonth())
                && CheckoutUtils.isBlank(expirationDate.getYear())) {
            expirationField.setText(emptyValue);
            expiryFormatted = emptyValue;
        } else if (!CheckoutUtils.isBlank(expirationDate.getMonth())
                && CheckoutUtils.isBlank(expirationDate.getYear())) {
            expiryFormatted = expirationDate.getMonth();
        } else {
            String month, year;
            month = emptyValue;
            year = emptyValue;
            try {
                month = expirationDate.getMonth().trim();
                year = "/" + CheckoutUtils.toTwoDigitYear(expirationDate.getYear());
            } catch (Exception e) {
                month = emptyValue;
            }
            expiryFormatted = month + year;
        }
        return expiryFormatted;
    }

    /**
     * Runs once per detection because of brandDetected: the four other logos are dimmed to 0.2
     * alpha, the detected logo's description is changed, and it is announced with
     * announceForAccessibility from JELLY_BEAN on. Full alpha returns only when ChangeListener
     * loses the detection.
     */
    final void highlightDetectedBrand() {
        if (!brandDetected) {
            if (CardBrand.VISA.equals(detectedBrand)) {
                amexLogo.setAlpha(0.2f);
                mastercardLogo.setAlpha(0.2f);
                discoverLogo.setAlpha(0.2f);
                eloLogo.setAlpha(0.2f);
                visaLogo.setContentDescription(getResources().getString(R.string.vco_pi_cardBrandDetected, CardBrand.VISA.name()));
                //enable accessibility
                final View view = visaLogo;
                final CharSequence text = visaLogo.getContentDescription();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.announceForAccessibility(text);
                } else {
                    view.sendAccessibilityEvent(32);
                }
            } else if (CardBrand.ELO.equals(detectedBrand)) {
                mastercardLogo.setAlpha(0.2f);
                discoverLogo.setAlpha(0.2f);
                visaLogo.setAlpha(0.2f);
                amexLogo.setAlpha(0.2f);
                eloLogo.setContentDescription(getResources().getString(R.string.vco_pi_cardBrandDetected, CardBrand.ELO.name()));
                //enable accessibility
                final View view = eloLogo;
                final CharSequence text = eloLogo.getContentDescription();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.announceForAccessibility(text);
                } else {
                    view.sendAccessibilityEvent(32);
                }
            } else if (CardBrand.AMEX.equals(detectedBrand)) {
                mastercardLogo.setAlpha(0.2f);
                discoverLogo.setAlpha(0.2f);
                visaLogo.setAlpha(0.2f);
                eloLogo.setAlpha(0.2f);
                amexLogo.setContentDescription(getResources().getString(R.string.vco_pi_cardBrandDetected, CardBrand.AMEX.name()));
                //enable accessibility
                final View view = amexLogo;
                final CharSequence text = amexLogo.getContentDescription();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.announceForAccessibility(text);
                } else {
                    view.sendAccessibilityEvent(32);
                }
            } else if (CardBrand.MASTERCARD.equals(detectedBrand)) {
                amexLogo.setAlpha(0.2f);
                discoverLogo.setAlpha(0.2f);
                visaLogo.setAlpha(0.2f);
                eloLogo.setAlpha(0.2f);
                mastercardLogo.setContentDescription(getResources().getString(R.string.vco_pi_cardBrandDetected, CardBrand.MASTERCARD.name()));
                //enable accessibility
                final View view = mastercardLogo;
                final CharSequence text = mastercardLogo.getContentDescription();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.announceForAccessibility(text);
                } else {
                    view.sendAccessibilityEvent(32);
                }
            } else if (CardBrand.DISCOVER.equals(detectedBrand)) {
                amexLogo.setAlpha(0.2f);
                mastercardLogo.setAlpha(0.2f);
                visaLogo.setAlpha(0.2f);
                eloLogo.setAlpha(0.2f);
                discoverLogo.setContentDescription(getResources().getString(R.string.vco_pi_cardBrandDetected, CardBrand.DISCOVER.name()));
                //enable accessibility
                final View view = discoverLogo;
                final CharSequence text = discoverLogo.getContentDescription();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.announceForAccessibility(text);
                } else {
                    view.sendAccessibilityEvent(32);
                }
            }
            // Set after the branches, so a brand that no branch handles, such as ELECTRON or
            // INVALID, still counts as handled and is tracked.
            brandDetected = true;

            // Track brand detection event
            AnalyticsTracker.getInstance().trackPageEvent(detectedBrand);
        }
    }

    /**
     * Bolds the first "Next:" in the label: for "Next: Review" the span covers indexes 0 to 5. A
     * label without it is returned unstyled.
     */
    private static SpannableString boldNextLabel(final String label) {
        final String nextLabelText = "Next:";
        final SpannableString styledText = new SpannableString(label);
        final int beginIndex = label.indexOf(nextLabelText);
        int endIndex;
        if (beginIndex >= 0) {
            endIndex = nextLabelText.length() + beginIndex;
            styledText.setSpan(new StyleSpan(Typeface.BOLD), beginIndex,
                    endIndex, 0);
        }
        return styledText;
    }

    /**
     * Hides the logo of every brand missing from the accepted payment types. Without user data or
     * payment constraints, all logos stay visible and supportedBrands stays null.
     */
    private void filterSupportedBrands() {
        FlowData.getInstance();
        if (FlowData.hasUserData() && walletSession.getIntentData()
                .getIntentCreateResponse().getMerchantConfig().getPaymentConstraints() != null) {
            List<PaymentType> paymentTypes = walletSession.getIntentData()
                    .getIntentCreateResponse().getMerchantConfig().getPaymentConstraints().getPaymentTypes().getPaymentTypes();
            List<CardBrand> brands = new ArrayList<>();
            for (PaymentType paymentType : paymentTypes) {
                brands.add(CardBrand.fromString(paymentType.getCardBrand()));
            }
            // Kept unmodifiable; validateCardNumber rejects a number whose cardBrand is missing
            // from this list.
            supportedBrands = Collections.unmodifiableList(brands);
            if (!supportedBrands.contains(CardBrand.VISA))
                visaLogo.setVisibility(View.GONE);
            if (!supportedBrands.contains(CardBrand.MASTERCARD))
                mastercardLogo.setVisibility(View.GONE);
            if (!supportedBrands.contains(CardBrand.DISCOVER))
                discoverLogo.setVisibility(View.GONE);
            if (!supportedBrands.contains(CardBrand.AMEX))
                amexLogo.setVisibility(View.GONE);
            if (!supportedBrands.contains(CardBrand.ELO))
                eloLogo.setVisibility(View.GONE);
        }
    }

    /**
     * Finish the flow and cleanup stuff
     */
    final void finishFlow() {
        // Hide keyboard
        VisaActivity.getInstance().setKeyboardVisible(rootView, false);
        // Set the flow data for actually first time add
        if (isFromWallet || hasSavedMethods) {
            // Sign-up and shell sessions store the current form as the pending card before
            // leaving, which onResume's add flow can restore.
            walletSession.setNewPaymentInstrument(buildPaymentInstrumentRequest());
        }

        // A non-express sign-up moves on with special key 42; every other case ends the activity
        // with a null response.
        if (!ConfigManager.getInstance().getPurchaseInfo().isExpressCheckout() && walletSession.isSignUpFlow()) {
            CheckoutFlow.getInstance().onSpecialKey(42);
        } else {
            VisaActivity.getInstance().finishWithResponse(null);
        }
    }

    /**
     * Determine whether all input validates
     */
    final boolean validateForm() {
        // Refresh stored field values
        refreshFieldValues();
        // Each validator runs into its own local before the results are combined, so all four
        // error strings are refreshed even after the first failure.
        final boolean validCardNumber = validateCardNumber();
        final boolean validExpiration = validateExpiration();
        final boolean validCvv = validateCvv();
        final boolean validNickname = validateNickname();
        return validCardNumber && validExpiration
                && validCvv && validNickname;
    }

    /**
     * Show all validation errors
     */
    final void showValidationErrors() {
        // The tracked text is the last non-empty error in the order card, expiration, CVV,
        // nickname: with errors on card number and CVV, the CVV error is reported. With no errors
        // an empty text is still tracked.
        String errorTxt = emptyValue;

        if (cardNumberError.length() > 0) {
            errorTxt = cardNumberError;
            CheckoutUtils.showFieldError(cardNumberField, cardNumberError);
        }
        if (expirationError.length() > 0) {
            errorTxt = expirationError;
            CheckoutUtils.showFieldError(expirationField, expirationError);
        }
        if (cvvError.length() > 0) {
            errorTxt = cvvError;
            CheckoutUtils.showFieldError(cvvField, cvvError);
        }
        if (nicknameError.length() > 0) {
            errorTxt = nicknameError;
            CheckoutUtils.showFieldError(nicknameField, nicknameError);
        }

        // Track validation error event
        AnalyticsTracker.getInstance().trackError("User validation error", 0, errorTxt, null);
    }

    /**
     * Validate the form and save the payment instrument
     */
    final void submitForm() {
        // Invalid input only shows errors. Valid input is first stored as the pending card; the
        // add flow then sends key input 6 when addressFragment.isAddNewSelected() or no billing
        // address exists, else runs AddCardCallback under a spinner, and the edit flow sends key
        // input 0 for the same selection, else runs EditCardCallback.
        if (!validateForm()) {
            showValidationErrors();
        } else {
            // Set the flow data for actually first time add
            walletSession.setNewPaymentInstrument(buildPaymentInstrumentRequest());
            if ("AddPaymentInstrument".equals(currentFlow)) {
                if ((addressFragment != null && addressFragment.isAddNewSelected()) || billingAddress == null) {
                    CheckoutFlow.getInstance().onKeyInput(6);
                } else {
                    showSpinner(new AddCardCallback(this));
                }
            } else {
                if (addressFragment != null && addressFragment.isAddNewSelected()) {
                    CheckoutFlow.getInstance().onKeyInput(0);
                } else {
                    showSpinner(new EditCardCallback(this));
                }
            }
        }
        // The checkbox is tracked on every submit while it is visible, whether or not the form
        // validated.
        if (preferredCheckBox.getVisibility() == View.VISIBLE) {
            AnalyticsTracker.getInstance().trackCheckbox("Preferred Card", false, isPreferredCard);
        }
    }

    /**
     * Build a payment instrument object to be saved
     */
    final PaymentInstrumentCreateData buildPaymentInstrumentRequest() {
        // Card type is always CREDIT and the brand is cardBrand, which stays INVALID until
        // detectBrandFromNumber recognizes a complete number. A null billing address is left
        // unset, and the card is marked default for sign-up, shell or preferred.
        PaymentType paymentType = new PaymentType();
        paymentType.setCardType(CardType.CREDIT);
        paymentType.setCardBrand(cardBrand.toString());
        PaymentInstrumentCreateData paymentInstrument = new PaymentInstrumentCreateData();
        paymentInstrument.setAccountNumber(cardNumberValue);
        paymentInstrument.setCvv(cvvValue);
        paymentInstrument.setPostalCode(postalCode);
        paymentInstrument.setNickName(nicknameValue);
        paymentInstrument.setPaymentType(paymentType);
        paymentInstrument.setExpirationDate(CheckoutUtils.parseExpiry(expirationValue));
        if (billingAddress != null) {
            paymentInstrument.setBillingAddress(billingAddress);
        }
        if (isFromWallet || hasSavedMethods || isPreferredCard) {
            paymentInstrument.setDefault(Boolean.valueOf(true));
        } else {
            paymentInstrument.setDefault(Boolean.valueOf(false));
        }
        return paymentInstrument;
    }

    /**
     * Construct PaymentInstrument
     */
    final PaymentInstrument buildEditInstrumentRequest() {
        // Only id, postal code, nickname, expiry, CVV and the default flag are sent; number and
        // brand are not. A card that already is default stays default whatever the checkbox says.
        // editingInstrument must be set, which holds only in the edit flow.
        PaymentInstrument paymentInstrument = new PaymentInstrument();
        paymentInstrument.setId(editingInstrument.getId());
        paymentInstrument.setPostalCode(postalCode);
        paymentInstrument.setNickName(nicknameValue);
        paymentInstrument.setExpirationDate(CheckoutUtils.parseExpiry(expirationValue));
        paymentInstrument.setCvv(cvvValue);
        if (isPreferredCard
                || (editingInstrument.getDefault() != null && editingInstrument.getDefault())) {
            paymentInstrument.setDefault(Boolean.valueOf(true));
        } else {
            paymentInstrument.setDefault(Boolean.valueOf(false));
        }
        return paymentInstrument;
    }

    /**
     * Capture the current field values
     */
    private void refreshFieldValues() {
        // Update card brand on the value first
        updateCardBrand();
        // Trim and set values
        expirationValue = captureEditTextValue(expirationField, expirationValue);
        cvvValue = captureEditTextValue(cvvField, cvvValue);
        nicknameValue = captureEditTextValue(nicknameField, nicknameValue);
        // Without the carousel, billingAddress keeps whatever value it had.
        if (addressFragment != null) {
            billingAddress = addressFragment.getSelectedAddress();
        }
        // Mirrors the checkbox even while the checkbox is hidden.
        isPreferredCard = preferredCheckBox.isChecked();
    }

    /**
     * @return Whether the card number is valid
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    final boolean validateCardNumber() {
        // Validator codes map to messages; every other code counts as valid. The unsupported-brand
        // check runs only when the number already passed and the accepted brands are known.
        boolean isValid;
        new StringBuilder(">validateCardNumber>>").append(cardNumberValue).append("  ").append(cardBrand);
        switch (FieldValidator.validateCardNumber(cardNumberValue, cardBrand)) {

            case "REQUIRED":
                cardNumberError = getString(R.string.vco_pi_error_cardNumberMissing);
                isValid = false;
                break;
            // INSUFFICIENT and INVALID share the invalid-card message.
            case "INSUFFICIENT":
                cardNumberError = getString(R.string.vco_pi_error_cardInvalid);
                isValid = false;
                break;
            case "INVALID":
                cardNumberError = getString(R.string.vco_pi_error_cardInvalid);
                isValid = false;
                break;
            default:
                cardNumberError = emptyValue;
                isValid = true;
                break;
        }

        if (isValid && supportedBrands != null && !supportedBrands.contains(cardBrand)) {
            isValid = false;
            cardNumberError = getString(R.string.vco_pi_error_cardUnsupported);
        }
        if (currentFlow.equals("EditPaymentInstrument")) {
            cardNumberError = emptyValue;
            isValid = true;
        }

        // The inline error shows only at a brand's full length, 15 digits for AMEX or 16 for
        // another known brand, so a partly typed number is not flagged; CardNumberFocusListener
        // shows errors on blur instead.
        if (!isValid && cardNumberValue != null && cardNumberValue.length() > 0 && (
                (cardBrand.equals(CardBrand.AMEX) && cardNumberValue.length() == 15) ||
                        ((!cardBrand.equals(CardBrand.AMEX) && !cardBrand.equals(CardBrand.INVALID)) && cardNumberValue.length() == 16)
        )) {
            CheckoutUtils.showFieldError(cardNumberField, cardNumberError);
        }
        return isValid;
    }

    /**
     * @return Whether the expiration date is valid
     */
    final boolean validateExpiration() {
        boolean isValid;
        // Unknown codes count as valid; an expired date gets its own message and every other
        // failure shares the invalid-date one.
        switch (FieldValidator.validateExpiryDate(expirationValue)) {

            case "REQUIRED":
                expirationError = getString(R.string.vco_pi_error_cardExpirationDateMissing);
                isValid = false;
                break;
            case "INSUFFICIENT":
                expirationError = getString(R.string.vco_pi_error_cardExpirationDateInvalid);
                isValid = false;
                break;
            case "INVALID":
                expirationError = getString(R.string.vco_pi_error_cardExpirationDateInvalid);
                isValid = false;
                break;
            case "EXPDATE_INVALIDMONTH":
                expirationError = getString(R.string.vco_pi_error_cardExpirationDateInvalid);
                isValid = false;
                break;
            case "EXPDATE_INVALIDYEAR":
                expirationError = getString(R.string.vco_pi_error_cardExpirationDateInvalid);
                isValid = false;
                break;
            case "EXPDATE_EXPIRED":
                expirationError = getString(R.string.vco_pi_error_cardDateExpired);
                isValid = false;
                break;
            default:
                expirationError = emptyValue;
                isValid = true;
                break;
        }
        return isValid;
    }

    /**
     * @return Whether the CVV is valid
     */
    final boolean validateCvv() {
        boolean isValid;
        // Checks against cardBrand, the full-number brand, while CvvFocusListener limits length by
        // detectedBrand; the brand-specific codes share the invalid message with INVALID and
        // INSUFFICIENT.
        switch (FieldValidator.validateCvv(cvvValue, cardBrand)) {
            case "REQUIRED":
                cvvError = getString(R.string.vco_pi_error_cardSecCodeMissing);
                isValid = false;
                break;
            case "INVALID":
                cvvError = getString(R.string.vco_pi_error_cardSecCodeInvalid);
                isValid = false;
                break;
            case "INSUFFICIENT":
                cvvError = getString(R.string.vco_pi_error_cardSecCodeInvalid);
                isValid = false;
                break;
            case "CVVCODE_AMEX":
                cvvError = getString(R.string.vco_pi_error_cardSecCodeInvalid);
                isValid = false;
                break;
            case "CVVCODE_NONAMEX":
                cvvError = getString(R.string.vco_pi_error_cardSecCodeInvalid);
                isValid = false;
                break;
            default:
                cvvError = emptyValue;
                isValid = true;
                break;
        }
        return isValid;
    }

    /**
     * @return Whether the nickname is valid
     */
    final boolean validateNickname() {
        boolean isValid;
        // Only TOOLONG and INVALID fail; INSUFFICIENT falls through to valid, so a nickname the
        // validator reports as insufficient is accepted.
        switch (FieldValidator.validateTextLength(nicknameValue)) {
            case "TOOLONG":
                nicknameError = getString(R.string.vco_pi_error_cardNicknameEmptyInvalid);
                isValid = false;
                break;
            case "INVALID":
                nicknameError = getString(R.string.vco_pi_error_cardNicknameEmptyInvalid);
                isValid = false;
                break;
            case "INSUFFICIENT":
            default:
                nicknameError = emptyValue;
                isValid = true;
                break;
        }
        return isValid;
    }

    /**
     * Update card brand internal field
     */
    final void updateCardBrand() {
        final String oldCardNumber = cardNumberValue;
        // The formatter's digits replace cardNumberValue on every call; the old value is kept only
        // to detect a change.
        cardNumberValue = cardNumberFormatter.getDigits();
        // In the add flow both brands are recomputed, and any change to the number marks the form
        // dirty.
        if (currentFlow.equals("AddPaymentInstrument")) {
            cardBrand = detectBrandFromNumber();
            detectedBrand = detectBrandFromBin();
            // Mark the form dirty when the number changed
            if (!CheckoutUtils.equalsNullSafe(oldCardNumber, cardNumberValue)) {
                dataChanged = true;
            }
        } else if (currentFlow.equals("EditPaymentInstrument")) {
            // The edit flow keeps the saved brand for both fields when the saved card has a
            // payment type.
            if (editingInstrument.getPaymentType() != null) {
                cardBrand = CardBrand.fromString(editingInstrument.getPaymentType().getCardBrand());
                detectedBrand = cardBrand;
            }
        }
    }

    /**
     * Needs 15 or more digits and reads the first six as an integer bin. A 16-digit number
     * starting with 4 is VISA; 15 digits with bin 340000-349999 or 370000-379999 is AMEX; 16
     * digits with bin 601100-601199 or 644000-659999 is DISCOVER; 16 digits with bin 222100-272099
     * or 510000-559999 is MASTERCARD. Any other length or bin, such as 19 digits, gives INVALID.
     * Example: 16 digits starting 521234 give bin 521234, inside 510000-559999, so MASTERCARD.
     */
    private CardBrand detectBrandFromNumber() {
        final int bin;
        CardBrand brand = CardBrand.INVALID;
        if (cardNumberValue.length() >= 15) {
            // A value containing '*' is swapped for the pending card's account number, which also
            // overwrites cardNumberValue, so the parse below sees digits.
            if (cardNumberValue.contains("*")) {
                cardNumberValue = FlowData.getInstance().getNewPaymentInstrument().getAccountNumber();
            }
            bin = Integer.parseInt(cardNumberValue.substring(0, 6));
            // Visa
            if (cardNumberValue.startsWith("4") && cardNumberValue.length() == 16) {
                brand = CardBrand.VISA;
            } else if (cardNumberValue.length() == 15 && ((bin >= 340000 && bin <= 349999) || (bin >= 370000 && bin <= 379999))) {
                brand = CardBrand.AMEX;
            } else if (cardNumberValue.length() == 16 && ((bin >= 601100 && bin <= 601199) || (bin >= 644000 && bin <= 659999))) {
                brand = CardBrand.DISCOVER;
            } else if (cardNumberValue.length() == 16 && ((bin >= 222100 && bin <= 272099) || (bin >= 510000 && bin <= 559999))) {
                brand = CardBrand.MASTERCARD;
            }
        }
        return brand;
    }

    /**
     * Keeps the previous detectedBrand while brandDetected is true; otherwise it detects only at
     * exactly six digits, so seven digits with the flag clear give INVALID. ELO bins are checked
     * first, so a bin in the ELO list wins over the VISA rule for a leading 4. Example: 601150,
     * outside the ELO list, lies in 601100-601199 and gives DISCOVER.
     */
    private CardBrand detectBrandFromBin() {

        final int bin;
        CardBrand brand = CardBrand.INVALID;
        if (brandDetected) {
            brand = detectedBrand;
        }
        if (cardNumberValue.length() == 6 && CardBrand.INVALID.equals(brand)) {
            bin = Integer.parseInt(cardNumberValue);
            if (isEloBin()) {
                brand = CardBrand.ELO;
            } else if (cardNumberValue.startsWith("4")) {
                brand = CardBrand.VISA;
            } else if ((bin >= 340000 && bin <= 349999 ) || (bin >= 370000 && bin <= 379999 )) {
                brand = CardBrand.AMEX;
            } else if ((bin >= 601100 && bin <= 601199) || (bin >= 644000 && bin <= 659999 )) {
                brand = CardBrand.DISCOVER;
            } else if ((bin >= 222100 && bin <= 272099) || (bin >= 510000 && bin <= 559999 )) {
                brand = CardBrand.MASTERCARD;
            }
        }

        return brand;
    }

    /**
     * True when the number has at least six digits and starts with any loaded bin; a null or empty
     * bin list gives false.
     */
    private boolean isEloBin() {
        int bin = cardNumberValue.length();
        List<String> cardBins = FlowData.getInstance().getCardBins();
        if(cardBins != null){
            for (String cardBin : cardBins) {
                if (bin >= 6) {
                    if (cardNumberValue.startsWith(cardBin)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reset the form and set an error message
     */
    private void resetForm(final String errorMessage) {
        // Shows the message, clears and focuses the CVV, then scrolls to the top 100 ms later
        // through a Handler on the calling thread's looper, so the scroll comes after the focus
        // request. Clearing the session's billing address error keeps onResume from resetting
        // again.
        showErrorMessage(errorMessage);
        cvvField.setText("");
        cvvField.requestFocus();
        final AddPaymentInstrumentFragment fragment = this;
        new Handler(new Handler.Callback() {
            @Override
            public final boolean handleMessage(final Message msg) {
                fragment.scrollView.scrollTo(0, 0);
                return false;
            }
        })
                .sendEmptyMessageDelayed(0, 100);
        FlowData.getInstance().setNewBillingAddressError("");
    }

    @Override
    public void handleEvent(final BusEvent event) {
        String headerTitle;
        final int eventId = event.getEventId();
        // The done button label is restored on every event, undoing the blank set by the spinner
        // callbacks.
        headerTitle = (currentFlow.equals("AddPaymentInstrument")) ? getResources().getString(R.string.vco_addAddress_btn_continue) :
                getResources().getString(R.string.vco_pi_btn_editDone);
        doneButton.setText(headerTitle);
        switch (eventId) {
            // Event 2 revalidates; failures show errors and an error dialog. On success the CVV
            // field is cleared, but CvvTextWatcher ignores empty text, so cvvValue still holds the
            // code captured by validateForm for the request built next; both flows then send key
            // input 6.
            case 2:
                hideSpinner();
                if (!validateForm()) {
                    showValidationErrors();
                    if (VisaActivity.getInstance() != null) {
                        VisaActivity.getInstance().showDialog("ERROR_PAYMENT_CANNOT_ADD", null, null, null);
                    }
                } else {
                    // Clear the cvv value
                    cvvField.setText(emptyValue);
                    if ("AddPaymentInstrument".equals(currentFlow)) {
                        walletSession.setNewPaymentInstrument(buildPaymentInstrumentRequest());
                        CheckoutFlow.getInstance().onKeyInput(6);
                    } else {
                        walletSession.setEditPaymentInstrument(buildEditInstrumentRequest());
                        CheckoutFlow.getInstance().onKeyInput(6);
                    }
                }
                break;
            // Events 18 and 19 reset the form with the message carried by the event, 21 only hides
            // the spinner, and any other event changes just the button label.
            case 18:
            case 19:
                hideSpinner();
                resetForm(event.getStringParam());
                break;
            case 21:
                hideSpinner();
                break;
            default:
                break;
        }
    }
}
