/*
 * Drives the checkout review screen. It shows a merchant header, a card carousel, and either a
 * shipping address carousel or the selected card's billing address, plus an action button whose
 * label and amount row follow the purchase info's review action. onCreateView binds views, picks
 * the header and wires listeners once, while onResume calls setupCarousels to rebuild the child
 * carousels from the flow's intent data. The carousels report back through setEnabledState and
 * setVisibleState, which combine card and address validity into the button's enabled state. Bus
 * events, received from onCreate until onDestroy, restore the button label, stop spinners, refresh
 * or rebuild the carousels and offer retry dialogs after failed deletions. A billing address
 * warning can be collapsed or expanded through a two-step slide animation, and the collapsed state
 * is stored on the flow's payment instruments.
 */
package com.pelvinex.internal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvinex.checkout.Profile;
import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.vco.model.walletservices.external.common.AcceptanceStatus;
import com.pelvinex.checkout.vco.model.walletservices.external.common.CardCategory;
import com.pelvinex.checkout.vco.model.walletservices.external.common.CardType;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentInstrument;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentInstrumentCreateData;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentType;
import com.pelvinex.checkout.widget.progressbar.CircularLayout;

import java.util.List;

public class ReviewAndContinueFragment extends CheckoutFragment implements EventListener, StateCallback,
        CardSelectionCallback {
    /**
     * Returned unchanged by getHeaderTitle.
     */
    private static String canonicalName = ReviewAndContinueFragment.class.getCanonicalName();
    static final String TAG = ReviewAndContinueFragment.class.getSimpleName();
    /**
     * Taken from the activity singleton in onCreate; used for strings, toasts and text fitting,
     * and read by the continue listener for the intent update.
     */
    VisaActivity activity;
    /**
     * Replaced on each setupCarousels run that gets past its guard; the click listeners,
     * updateBillingAddress and the refresh events read it, so they need at least one such run
     * first.
     */
    CardCarouselFragment cardCarousel;
    /**
     * Created only when useAddressCarousel is true; the continue listener reads its selected
     * address only in that case.
     */
    AddressCarouselFragment addressCarousel;
    /**
     * Copied from the purchase info's shipping flag in onCreateView: true shows the address
     * carousel, false shows the single billing address block and makes address validity count as
     * always met.
     */
    boolean useAddressCarousel = false;
    private ImageView merchantLogo;
    private TextView merchantNameText;
    private TextView payWithText;
    private TextView shipToText;
    /**
     * Card validity from the card carousel; together with isBillingAddressValid it decides whether
     * the continue button is enabled.
     */
    private boolean isCardValid = true;
    private boolean isBillingAddressValid = true;

    private View amountContainer;
    /**
     * Intent id from the intent create response, set in setupCarousels and passed with the
     * selected card when the intent is updated.
     */
    String walletId;
    private View billingAddressLayout;

    private FlowData checkoutSession;
    /**
     * Its label doubles as state: the continue listener maps it back to continueAction, and bus
     * events restore it to the action's default.
     */
    Button continueButton;
    private RelativeLayout confirmNotificationLayout;
    private TextView confirmationText;
    /**
     * True after the sign-up banner was shown; onResume clears it once the session is no longer a
     * shell account.
     */
    private boolean showSignUpConfirmation;
    private boolean animateConfirmation;
    /**
     * Set by the continue listener to one of three fixed action names and sent to analytics as the
     * button click.
     */
    String continueAction;
    private AlertDialog alertDialog = null;

    /**
     * Uses only singletons, so it is static and callable from ErrorDialogListener; the
     * no-cards-on-file text is stored as the shell account error before key input 9 is sent to the
     * checkout flow.
     */
    static void showNoCardsOnFileError() {
        VisaActivity.getInstance().hideProgress();
        FlowData.getInstance().setShellAccountError(VisaActivity.getInstance().getString(R.string.vco_common_error_noCardsOnFile));
        CheckoutFlow.getInstance().onKeyInput(9);
    }

    public static ReviewAndContinueFragment newInstance() {
        return new ReviewAndContinueFragment();
    }


    /**
     * The event bus registration lasts until onDestroy, so handleEvent also runs while this screen
     * is paused or covered.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = VisaActivity.getInstance();
        EventBus.getInstance().addListener(this);
        this.setHasOptionsMenu(true);
        screenName = "Review";

    }

    /**
     * Binds views, chooses the header content, wires the two click listeners and shows at most one
     * confirmation banner; the carousels are built later, in onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.vco_fragment_review_and_continue, null);

        this.confirmNotificationLayout = (RelativeLayout) rootView
                .findViewById(R.id.com_pelvinex_checkout_rl_confirm_notification);
        this.confirmationText = (TextView) rootView.findViewById(R.id.com_pelvinex_checkout_tv_confirmation);
        this.continueButton = (Button) this.rootView.findViewById(R.id.com_pelvinex_checkout_bt_rc_pay_continue);
        this.merchantLogo = (ImageView) this.rootView.findViewById(R.id.com_pelvinex_checkout_iv_rc_merchantlogo);
        this.merchantNameText = (TextView) this.rootView.findViewById(R.id.com_pelvinex_checkout_tv_merchant_name);
        this.payWithText = (TextView) this.rootView.findViewById(R.id.com_pelvinex_checkout_tv_pay_with);
        this.shipToText = (TextView) this.rootView.findViewById(R.id.com_pelvinex_checkout_tv_ship_to);
        this.amountContainer = this.rootView.findViewById(R.id.com_pelvinex_checkout_llAmountContainer);
        this.billingAddressLayout = rootView.findViewById(R.id.com_pelvinex_checkout_rl_billing_address);
        // Read once per view creation, so setupCarousels and the validity logic keep this choice
        // until the view is rebuilt.
        useAddressCarousel = ConfigManager.getInstance().getPurchaseInfo().isShippingRequired();

        String defaultCardName = getDefaultCardName();
        boolean hasMerchantName = false;
        boolean hasCardName = false;
        boolean hasMerchantLogo = true;
        boolean showMerchant = true;
        boolean showMerchantName = true;

        Profile profile = ConfigManager.getInstance().getProfile();
        String merchantName = "";
        if (null != profile.getDisplayName()) {
            merchantName = profile.getDisplayName().trim();
        } else {
            merchantName = "";
        }

        hasMerchantName = !CheckoutUtils.isBlank(merchantName);
        hasCardName = !CheckoutUtils.isBlank(defaultCardName);
        // Header priority: a logo resource comes first, with the name beside it only if the
        // merchant name is non-blank; next the trimmed merchant name, then the default card's
        // display name, else no header. Example: logo id 0, display name null and a default card
        // named Gold give no logo and the built text for Gold.
        if (profile.getLogoResourceId() != 0) {
            this.merchantLogo.setImageResource(profile.getLogoResourceId());
            showMerchant = true;
            showMerchantName = hasMerchantName;
            hasMerchantLogo = true;
            if (showMerchantName) {
                this.merchantNameText.setText(buildMerchantName(merchantName));
                TextSizeFitter.fitTextSize(activity, this.merchantNameText);
            }
        } else if (hasMerchantName) {
            hasMerchantLogo = false;
            this.merchantNameText.setText(buildMerchantName(merchantName));
            TextSizeFitter.fitTextSize(activity, this.merchantNameText);
            showMerchant = true;
            showMerchantName = true;
        } else if (hasCardName) {
            this.merchantNameText.setText(buildMerchantName(defaultCardName));
            TextSizeFitter.fitTextSize(activity, this.merchantNameText);
            showMerchant = true;
            showMerchantName = true;
            hasMerchantLogo = false;
        } else {
            showMerchant = false;
            showMerchantName = false;
            hasMerchantLogo = false;
        }

        if (hasMerchantLogo) {
            this.merchantLogo.setVisibility(View.VISIBLE);
        } else {
            this.merchantLogo.setVisibility(View.GONE);
        }
        if (showMerchantName) {
            this.merchantNameText.setVisibility(View.VISIBLE);
        } else {
            this.merchantNameText.setVisibility(View.GONE);
        }
        // With nothing to show, the logo becomes INVISIBLE rather than GONE, so it still takes up
        // its layout space.
        if (!showMerchant) {
            this.merchantNameText.setVisibility(View.GONE);
            this.merchantLogo.setVisibility(View.INVISIBLE);
        }
        // A non-empty display label overrides any header text chosen above, as plain text without
        // the bold template, and forces the name visible even when no header was chosen.
        if (!TextUtils.isEmpty(ConfigManager.getInstance().getPurchaseInfo().getDisplayLabel())) {
            this.merchantNameText.setText(ConfigManager.getInstance().getPurchaseInfo().getDisplayLabel());
            this.merchantNameText.setVisibility(View.VISIBLE);
        }

        bindTermsLinks(rootView);

        checkoutSession = FlowData.getInstance();
        // Both listeners keep this fragment and read cardCarousel only when tapped, not now.
        ContinueClickListener continueClick = new ContinueClickListener(this);
        continueButton.setOnClickListener(continueClick);

        billingAddressLayout.setOnClickListener(new CardSelectClickListener(this));


        // At most one banner: the sign-up confirmation for a new non-shell user wins over the
        // password-changed message, whose flag is reset so it appears once.
        if ((FlowData.getInstance().getUserData() != null) && (FlowData.getInstance().getUserData().isNewUser())
                && !checkoutSession.isShellAccount()) {
            showSignUpConfirmation = true;
            animateConfirmation = false;
            AnimationHelper.showMessage(getActivity(), R.anim.com_pelvinex_checkout_slide_in_to_out,
                    confirmNotificationLayout, confirmationText,
                    getActivity().getResources().getString(R.string.vco_common_label_signUpConfirmation));
        } else if (checkoutSession.isPasswordChanged()) {
            animateConfirmation = false;
            AnimationHelper.showMessage(getActivity(), R.anim.com_pelvinex_checkout_slide_in_to_out,
                    confirmNotificationLayout, confirmationText, getActivity().getResources().getString(R.string.vco_rnc_alertMessage_passwordChangeSuccess));
            checkoutSession.setPasswordChanged(false);
        }
        checkoutSession.setShellAccountError("");

        super.onCreateView(inflater, container, savedInstanceState);

        // User data is cleared only after the new-user check above has read it; doing this earlier
        // would keep the sign-up banner from showing.
        CampaignManager.getInstance().clearCampaignData();
        FlowData.getInstance().setUserData(null);

        return rootView;
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Pairs with addListener in onCreate so bus events stop reaching this fragment once it is
        // destroyed.
        EventBus.getInstance().removeListener(this);
        super.onDestroy();
    }

    /**
     * Returns null when there is no default instrument or anything in the lookup throws.
     */
    private static String getDefaultCardName() {
        String defaultCardName = null;
        try {
            defaultCardName = FlowData.getInstance().getDefaultPaymentInstrument().getDisplayName();
        } catch (Exception dontCare) {
        }
        return defaultCardName;
    }

    /**
     * Picks the template by review action (the add-card template for Add Card to Merchant, the
     * digital checkout hint for Pay, the plain merchant template otherwise), fills in the name and
     * bolds its first occurrence. The span bounds come from indexOf, so the filled template must
     * contain the name as passed; for example a rendered text of Pay at Shop with name Shop spans
     * 7 to 11.
     */
    private SpannableString buildMerchantName(String name) {
        int templateId = R.string.vco_rnc_label_merchantName;
        if (ConfigManager.getInstance().getPurchaseInfo().getReviewAction().equals("Add Card to Merchant")) {
            templateId = R.string.vco_rnc_label_merchantNameAddCard;
        } else if (ConfigManager.getInstance().getPurchaseInfo().getReviewAction().equals("Pay")) {
            templateId = R.string.vco_rnc_hint_digitalCheckout;
        }
        String template = getString(templateId, name);
        SpannableString result = new SpannableString(template);

        int start = template.indexOf(name);
        int end = start + name.length();
        result.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return result;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Runs every time the screen returns to the front and rebuilds the carousels from current flow
     * data. The title follows the shipping flag, and the window state event lets accessibility
     * services pick up the new title before focus moves to the continue button.
     */
    @Override
    public void onResume() {
        screenName = "Review";
        super.onResume();

        VisaActivity.getInstance().setKeyboardVisible(rootView, false);


        // While the session stays a shell account the flag remains set.
        if (showSignUpConfirmation) {
            if (!checkoutSession.isShellAccount()) {
                showSignUpConfirmation = false;
            }
        }

        setupCarousels();
        getActivity().setTitle((useAddressCarousel) ? getString(R.string.vco_rnc_accessibility_title) : getString(R.string.vco_rnc_accessibility_titleDigitalFlow));
        getActivity().getWindow().getDecorView().sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        continueButton.requestFocus();
    }

    /**
     * Without intent data, or while the screen is not resumed, nothing is built, and walletId,
     * cardCarousel and addressCarousel keep their previous values.
     */
    private void setupCarousels() {

        checkoutSession = FlowData.getInstance();
        IntentData intentData = checkoutSession.getIntentData();
        // A review screen kept behind newer ones still gets events; it rebuilds on its next resume.
        if (intentData == null || !isResumed()) {
            return;
        }
        // Kept for the continue listener's intent update.
        walletId = intentData.getIntentCreateResponse().getIntentId();

        // A new card carousel replaces the previous child on every rebuild, and the button label
        // is refreshed right after for the current review action. FragmentTransaction.commit runs
        // asynchronously, so the child is not yet attached when this method continues.
        cardCarousel = CardCarouselFragment.newInstance(this);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.com_pelvinex_checkout_vp_card_carousel_container, cardCarousel).commit();
        updateButtonsForFlow();

        // Shipping flow: hide the billing block and show an address carousel. Billing flow: hide
        // the carousel container, relabel both headings and bind the selected card's billing
        // address.
        if (useAddressCarousel) {
            billingAddressLayout.setVisibility(View.GONE);
            addressCarousel = AddressCarouselFragment.newInstance(false, this);
            getChildFragmentManager().beginTransaction()
            .replace(R.id.com_pelvinex_checkout_vp_address_carousel_container, addressCarousel).commit();
        } else {
            rootView.findViewById(R.id.com_pelvinex_checkout_vp_address_carousel_container).setVisibility(View.GONE);
            billingAddressLayout.setVisibility(View.VISIBLE);
            payWithText.setText(R.string.vco_rnc_label_cardDetails);
            shipToText.setText(R.string.vco_pi_label_ba);
            updateBillingAddress();
        }

        // Placed after the branch so the add-card heading overrides the card details heading set
        // in the billing flow.
        if (ConfigManager.getInstance().getPurchaseInfo().getReviewAction().equals("Add Card to Merchant")) {
            payWithText.setText(R.string.vco_rnc_label_selectCard);
        }

        // Checked on every rebuild, so a shell account sees the ADD_A_CARD dialog on each resume;
        // showDialog decides which button reaches ErrorDialogListener and which reaches
        // RetryDialogListener.
        if (FlowData.getInstance().isShellAccount()) {
            ErrorDialogListener errorListener = new ErrorDialogListener(this);
            RetryDialogListener retryListener = new RetryDialogListener(this);
            VisaActivity.getInstance().showDialog("ADD_A_CARD", errorListener, retryListener, null);
        }

    }

    /**
     * Update the amount and the Continue button for the purchase action.
     */
    private void updateButtonsForFlow() {

        // Only Pay shows the amount row, formatted from the purchase currency code and total. Each
        // known action then sets the button label once; an unrecognised action hides the amount
        // and leaves the label untouched.
        if (("Pay".equals(ConfigManager.getInstance().getPurchaseInfo().getReviewAction()))) {
            ((TextView) rootView.findViewById(R.id.com_pelvinex_checkout_tvAmountCurrency)).setText(getString(R.string.vco_rnc_label_total));
            String formattedAmount = CurrencyFormatter.formatCurrency(ConfigManager.getInstance().getPurchaseInfo().getCurrencyCode(), ConfigManager.getInstance().getPurchaseInfo().getTotal());
            ((TextView) rootView.findViewById(R.id.com_pelvinex_checkout_tvAmountValue)).setText(formattedAmount);
            amountContainer.setVisibility(View.VISIBLE);
            continueButton.setText(getString(R.string.vco_common_btn_pay));
        } else {
            amountContainer.setVisibility(View.GONE);
        }

        if (("Continue".equals(ConfigManager.getInstance().getPurchaseInfo().getReviewAction()))) {
            continueButton.setText(getString(R.string.vco_addAddress_btn_continue));
        } else if (("Add Card to Merchant".equals(ConfigManager.getInstance().getPurchaseInfo().getReviewAction()))) {
            continueButton.setText(getString(R.string.vco_common_btn_addCardToMerchant));
        }
    }

    /**
     * Takes the carousel's selected card, or the flow's currently selected instrument when the
     * carousel has none. It binds that card's billing address together with the card's index in
     * the intent's instrument list, matched by id; for example, a card whose id equals the third
     * entry binds with position 2. If no entry matches, nothing is rebound and the previous
     * address stays on screen; with no address at all, position 0 is passed and the address lines
     * are hidden.
     */
    private void updateBillingAddress() {

        PaymentInstrument card = cardCarousel.getSelectedCard();
        AcceptanceStatus billingAddress = null;
        if (card != null) {
            billingAddress = card.getBillingAddress();
        } else {
            card = FlowData.getInstance().getCurrentlySelectedPi();
            if (card != null) {
                billingAddress = card.getBillingAddress();
            }
        }

        if (billingAddress != null) {
            List<PaymentInstrument> cards = FlowData.getInstance().getIntentData()
                    .getPaymentInstruments();
            for (int i = 0; i < cards.size(); i++) {
                PaymentInstrument c = cards.get(i);
                if (c.getId().equals(card.getId())) {
                    bindAddress(billingAddress, i);
                    break;
                }
            }

        } else {
            bindAddress(billingAddress, 0);
        }
    }

    private void bindAddress(final AcceptanceStatus billingAddress, final int position) {

        TextView name = (TextView) billingAddressLayout
                .findViewById(R.id.com_pelvinex_checkout_tv_address_carousel_name);
        TextView line1 = (TextView) billingAddressLayout
                .findViewById(R.id.com_pelvinex_checkout_tv_address_carousel_line1);
        TextView line2 = (TextView) billingAddressLayout
                .findViewById(R.id.com_pelvinex_checkout_tv_address_carousel_line2);
        TextView line3 = (TextView) billingAddressLayout
                .findViewById(R.id.com_pelvinex_checkout_tv_address_carousel_line3);
        TextView cityStateZip = (TextView) billingAddressLayout
                .findViewById(R.id.com_pelvinex_checkout_tv_address_carousel_citystatezip);
        TextView country = (TextView) billingAddressLayout
                .findViewById(R.id.com_pelvinex_checkout_tv_address_carousel_country);
        final TextView cardNotAccepted = (TextView) billingAddressLayout
                .findViewById(R.id.com_pelvinex_checkout_tv_not_accepted);
        final ImageView closeAddAddress = (ImageView) billingAddressLayout
                .findViewById(R.id.com_pelvinex_checkout_iv_close);
        final ImageView openAddAddress = (ImageView) billingAddressLayout
                .findViewById(R.id.com_pelvinex_checkout_iv_open);
        if (billingAddress == null) {
            name.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            cityStateZip.setVisibility(View.GONE);
            country.setVisibility(View.GONE);
        } else {
            List<String> addressFields = CheckoutUtils.getAddressLines(billingAddress);
            name.setText(addressFields.get(0));
            line1.setText(addressFields.get(1));

            name.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            cityStateZip.setVisibility(View.GONE);
            country.setVisibility(View.GONE);
            if (addressFields.size() >= 3) {
                line2.setText(addressFields.get(2));
                line2.setVisibility(View.VISIBLE);
            }
            if (addressFields.size() >= 4) {
                line3.setText(addressFields.get(3));
                line3.setVisibility(View.VISIBLE);
            }
            if (addressFields.size() >= 5) {
                cityStateZip.setText(addressFields.get(4));
                cityStateZip.setVisibility(View.VISIBLE);
            }

            // A warning is built when the address is not accepted for billing or not accepted at
            // all, naming the country looked up from its country code.
            String message = "";
            if ((billingAddress != null)
                    && (!billingAddress.isBillingAccepted() || !billingAddress.getAccepted())) {
                message = activity
                        .getString(
                                R.string.vco_rnc_label_merchantNotSupportBillingAddress,
                                CountryRegistry.getCountryName(billingAddress.getCountryCode()));
            }

            // With a warning, the not-accepted banner shows; without one both strips are hidden.
            // The collapsed check at the end may still swap the banner for the not-available
            // strip.
            if (!TextUtils.isEmpty(message)) {
                billingAddressLayout.findViewById(R.id.com_pelvinex_checkout_rl_card_not_accepted)
                        .setVisibility(View.VISIBLE);
                billingAddressLayout.findViewById(R.id.com_pelvinex_checkout_rl_not_available)
                        .setVisibility(View.GONE);
                cardNotAccepted.setText(message);
            } else {
                billingAddressLayout.findViewById(R.id.com_pelvinex_checkout_rl_card_not_accepted)
                        .setVisibility(View.GONE);
                billingAddressLayout.findViewById(R.id.com_pelvinex_checkout_rl_not_available)
                        .setVisibility(View.GONE);
                cardNotAccepted.setText(message);
            }
            final ReviewAndContinueFragment fragment = this;
            // The close icon disables itself and collapses the warning, and the open icon is
            // re-enabled only when both animation halves finish. The open icon mirrors this, so
            // each icon stays off until the other has run, which blocks overlapping swaps.
            closeAddAddress.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    v.setEnabled(false);
                    fragment.animateAvailability(
                            billingAddressLayout
                                    .findViewById(R.id.com_pelvinex_checkout_rl_card_not_accepted),
                            billingAddressLayout.findViewById(R.id.com_pelvinex_checkout_rl_not_available),
                            true);

                    // Saved on the intent's instrument at position so the collapsed state survives
                    // setupCarousels rebuilding the block; position must index the same list.
                    FlowData.getInstance().getIntentData().getPaymentInstruments()
                            .get(position).getBillingAddress().setErrorMsgCollapsed(true);
                }
            });

            openAddAddress.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    v.setEnabled(false);
                    fragment.animateAvailability(
                            billingAddressLayout
                                    .findViewById(R.id.com_pelvinex_checkout_rl_card_not_accepted),
                            billingAddressLayout.findViewById(R.id.com_pelvinex_checkout_rl_not_available),
                            false);

                    FlowData.getInstance().getIntentData().getPaymentInstruments()
                            .get(position).getBillingAddress().setErrorMsgCollapsed(false);
                }
            });

            // Restores the saved state on every bind: a collapsed warning shows the not-available
            // strip instead of the banner.
            if (FlowData.getInstance().getIntentData().getPaymentInstruments()
                    .get(position).getBillingAddress().isErrorMsgCollapsed()) {
                billingAddressLayout.findViewById(R.id.com_pelvinex_checkout_rl_not_available)
                        .setVisibility(View.VISIBLE);
                billingAddressLayout.findViewById(R.id.com_pelvinex_checkout_rl_card_not_accepted)
                        .setVisibility(View.GONE);
            }
        }
    }

    /**
     * First half of the swap: slides the visible strip down by its own height, taking 500 ms when
     * collapsing the banner and 300 ms when expanding. On end it swaps the two strips' visibility
     * and starts the second half. The animated views are found by id; the two view arguments are
     * only handed on so the second half can clear their animations.
     */
    public final void animateAvailability(final View cardNotAccepted, final View cardAvailable, final boolean isNotAvailable) {
        Animation slideDownAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
        // Fill before and after keep the view at the end offset until the second half clears it,
        // so it does not jump back before the swap.
        slideDownAnimation.setFillBefore(true);
        slideDownAnimation.setFillAfter(true);
        slideDownAnimation.setFillEnabled(true);

        if (isNotAvailable) {
            slideDownAnimation.setDuration(500);
            billingAddressLayout.findViewById(R.id.com_pelvinex_checkout_rl_card_not_accepted).startAnimation(
                    slideDownAnimation);
        } else {
            slideDownAnimation.setDuration(300);
            billingAddressLayout.findViewById(R.id.com_pelvinex_checkout_rl_not_available).startAnimation(
                    slideDownAnimation);
        }
        final ReviewAndContinueFragment fragment = this;
        slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationEnd(Animation animation) {
                if (isNotAvailable) {
                    billingAddressLayout.findViewById(R.id.com_pelvinex_checkout_rl_not_available)
                            .setVisibility(View.VISIBLE);
                    billingAddressLayout.findViewById(R.id.com_pelvinex_checkout_rl_card_not_accepted)
                            .setVisibility(View.GONE);
                    fragment.animateAvailabilityReverse(cardNotAccepted, cardAvailable,
                            isNotAvailable);
                } else {
                    billingAddressLayout.findViewById(R.id.com_pelvinex_checkout_rl_not_available)
                            .setVisibility(View.GONE);
                    billingAddressLayout.findViewById(R.id.com_pelvinex_checkout_rl_card_not_accepted)
                            .setVisibility(View.VISIBLE);
                    fragment.animateAvailabilityReverse(cardNotAccepted, cardAvailable, false);

                }
            }

            public void onAnimationRepeat(Animation animation) {
                // Do nothing
            }


            public void onAnimationStart(Animation animation) {
                // Do nothing
            }

        });
    }

    /**
     * Second half: slides the newly shown strip up from two heights below into place, taking 300
     * ms for the not-available strip and 500 ms for the banner, so a full swap takes 800 ms in
     * either direction. On end it reapplies the visibilities, enables the opposite icon and clears
     * both views' animations to drop the filled offsets.
     */
    public final void animateAvailabilityReverse(final View cardNotAccepted, final View cardAvailable, final boolean isNotAvailable) {

        Animation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 2.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        animation.setFillBefore(true);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);

        if (isNotAvailable) {
            animation.setDuration(300);
            billingAddressLayout.findViewById(R.id.com_pelvinex_checkout_rl_not_available).startAnimation(animation);
        } else {
            animation.setDuration(500);

            billingAddressLayout.findViewById(R.id.com_pelvinex_checkout_rl_card_not_accepted).startAnimation(
                    animation);
        }

        final ReviewAndContinueFragment fragment = this;

        animation.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationEnd(Animation animation) {
                if (isNotAvailable) {
                    billingAddressLayout.findViewById(R.id.com_pelvinex_checkout_rl_card_not_accepted)
                            .setVisibility(View.GONE);
                    billingAddressLayout.findViewById(R.id.com_pelvinex_checkout_rl_not_available)
                            .setVisibility(View.VISIBLE);
                    billingAddressLayout.findViewById(R.id.com_pelvinex_checkout_iv_open).setEnabled(true);

                } else {
                    billingAddressLayout.findViewById(R.id.com_pelvinex_checkout_rl_not_available)
                            .setVisibility(View.GONE);
                    billingAddressLayout.findViewById(R.id.com_pelvinex_checkout_rl_card_not_accepted)
                            .setVisibility(View.VISIBLE);
                    billingAddressLayout.findViewById(R.id.com_pelvinex_checkout_iv_close).setEnabled(true);
                }
                cardNotAccepted.clearAnimation();
                cardAvailable.clearAnimation();
            }

            public void onAnimationRepeat(Animation animation) {
                // Do nothing
            }

            public void onAnimationStart(Animation animation) {
                // Do nothing
            }

        });
    }

    @Override
    public final String getHeaderTitle() {
        return canonicalName;
    }

    /**
     * Once configuration is initialized, back goes through the activity; before that,
     * IntentManager is asked for the next screen instead.
     */
    @Override
    public final void onBackNavigation() {
        if (ConfigManager.getInstance().isInitialized()) {
            VisaActivity.getInstance().navigateBack();
        } else {
            IntentManager.getInstance();
            IntentManager.showNextScreen();
        }
    }

    /**
     * Builds a payment type with the fixed card brand below and a card type of DEBIT or CREDIT
     * from the category; other categories leave the card type unset. Password OAuth sign-in edits
     * the card directly after CircularLayout's start delay, with the header spinner on. Any other
     * sign-in stores the type and card in the flow data and sends key input 40. The auth type must
     * be non-null since equals is called on it.
     */
    @Override
    public final void onResult(final PaymentInstrument paymentInstrument, CardCategory cardType) {

        PaymentType paymentType = new PaymentType();
        paymentType.setCardBrand(CardBrand.ELECTRON.toString());

        if (cardType == CardCategory.DEBIT) {
            paymentType.setCardType(CardType.DEBIT);
        } else if (cardType == CardCategory.CREDIT) {
            paymentType.setCardType(CardType.CREDIT);
        }

        /*
         * Check if the Sign in is Oauth
         */
        boolean canUpdateCard = false;
        if (FlowData.getInstance().getAuthType().equals("OAUTH_LOGIN_WITH_PASSWORD")) {
            canUpdateCard = true;

        }

        if (canUpdateCard) {

            paymentInstrument.isDefault();
            paymentInstrument.setPaymentType(paymentType);
            rootView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // Show progress and update the card
                    setHeaderLoading(true);
                    CardManager.getInstance().editCard(paymentInstrument,
                            paymentInstrument.getBillingAddressId());
                }
            }, CircularLayout.DURATION_CIRCULAR_START_DELAY);
        } else {
            // Store the electron card result
            FlowData.getInstance().setPaymentType(paymentType);
            FlowData.getInstance().setPaymentInstrumentBackup(paymentInstrument);
            CheckoutFlow.getInstance().onKeyInput(40);
        }
    }

    /**
     * Card carousel callback: stores card validity, then in the billing flow rebinds the address
     * so it follows the newly selected card.
     */
    @Override
    public final void setEnabledState(boolean enabled) {
        isCardValid = enabled;
        updateContinueButtonState();

        if (!useAddressCarousel) {
            updateBillingAddress();
        }

    }

    /**
     * Address carousel callback: the flag is stored as address validity, which
     * updateContinueButtonState overrides to true in the billing flow.
     */
    @Override
    public final void setVisibleState(boolean visible) {
        isBillingAddressValid = visible;
        updateContinueButtonState();
    }

    private void updateContinueButtonState() {
        if (!useAddressCarousel) {
            isBillingAddressValid = true;
        }
        // Equivalent to isCardValid && isBillingAddressValid. Example: a valid card and an invalid
        // address give a disabled button in the shipping flow but an enabled one in the billing
        // flow, where the address flag was just forced true.
        boolean enabled = !(!isCardValid || !isBillingAddressValid);

        continueButton.setEnabled(enabled);

    }

    /**
     * Handles bus event ids by number. The default label is resolved first from the review action,
     * falling back to the continue label, because most cases restore the button text that the
     * continue listener blanks when sign-in starts.
     */
    @Override
    public void handleEvent(final BusEvent event) {
        String defaultString = getResources().getString(R.string.vco_addAddress_btn_continue);

        if (("Pay".equals(ConfigManager.getInstance().getPurchaseInfo().getReviewAction()))) {
            defaultString = getResources().getString(R.string.vco_common_btn_pay);
        } else if (("Continue".equals(ConfigManager.getInstance().getPurchaseInfo().getReviewAction()))) {
            defaultString = getResources().getString(R.string.vco_addAddress_btn_continue);
        } else if (("Add Card to Merchant".equals(ConfigManager.getInstance().getPurchaseInfo().getReviewAction()))) {
            defaultString = getResources().getString(R.string.vco_common_btn_addCardToMerchant);
        }

        switch (event.getEventId()) {
            // Shows the address delete success toast and rebuilds both carousels; the rebuild
            // returns early if the screen is not resumed.
            case 1:
                setHeaderLoading(false);
                continueButton.setText(defaultString);
                Toast.makeText(activity, getString(R.string.vco_address_alert_deleteSuccess),
                        Toast.LENGTH_SHORT).show();
                setupCarousels();
                break;

            // Only discards the pending new billing address id and payment instrument in the flow
            // data.
            case 17: {
                FlowData checkoutSession = FlowData.getInstance();
                checkoutSession.setNewBillingAddressId(null);
                checkoutSession.setNewPaymentInstrument(null);
                break;
            }

            case 19:
                setHeaderLoading(false);
                continueButton.setText(defaultString);
                break;

            // Calls the card carousel's static reset, marks the card valid and refreshes the
            // existing carousel in place instead of rebuilding it. The next case does the same
            // after also stopping the header spinner and discarding the pending new card data.
            case 20:
                continueButton.setText(defaultString);
                CardCarouselFragment.onCarouselReset();
                isCardValid = true;
                updateContinueButtonState();
                if (!useAddressCarousel) {
                    updateBillingAddress();
                }
                cardCarousel.refreshCards();
                break;

            case 21: {
                setHeaderLoading(false);
                continueButton.setText(defaultString);
                FlowData checkoutSession = FlowData.getInstance();
                checkoutSession.setNewBillingAddressId(null);
                checkoutSession.setNewPaymentInstrument(null);
                CardCarouselFragment.onCarouselReset();
                isCardValid = true;
                updateContinueButtonState();
                if (!useAddressCarousel) {
                    updateBillingAddress();
                }
                cardCarousel.refreshCards();
                break;
            }

            case 22: {
                setHeaderLoading(false);
                continueButton.setText(defaultString);
                // The event object must be the deleted PaymentInstrument; its display name fills
                // the toast shown after the rebuild.
                PaymentInstrument card = (PaymentInstrument) event.getObject();
                setupCarousels();
                Toast.makeText(activity, getString(R.string.vco_pi_alert_deleteSuccess, card.getDisplayName()),
                        Toast.LENGTH_SHORT).show();
                break;
            }

            case 23: {
                // Show dialog with Cancel or Retry Options
                continueButton.setText(defaultString);
                setHeaderLoading(false);
                // Captured so a retry deletes the same instrument again; this dialog gets no
                // cancel handler.
                final PaymentInstrument card = (PaymentInstrument) event.getObject();
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                            // When user has selected retry, then just call the
                            // delete card again
                            CardManager.getInstance().deleteCard(card);
                    }
                };
                VisaActivity.getInstance().showDialog("RETRY_DELETE_PI", listener, null, null);
                break;
            }

            // Address counterpart: the event object must be an AcceptanceStatus, retry deletes it
            // again and cancel does nothing.
            case 25: {
                setHeaderLoading(false);
                continueButton.setText(defaultString);
                final AcceptanceStatus paymentInstrumentInnerAddress = (AcceptanceStatus) event.getObject();
                DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                    }
                };
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        AddressManager.getInstance().deleteAddress(paymentInstrumentInnerAddress);
                    }
                };
                VisaActivity.getInstance().showDialog("RETRY_DELETE_ADDRESS", listener, cancelListener, null);
                break;
            }

            // Both ids hide the spinner shown by the continue listener and restore the label.
            case 47:
            case 48:
                hideSpinner();
                continueButton.setText(defaultString);
                break;

            // Other ids are ignored.
            default:
                break;
        }
    }


}
