/*
 * Builds the checkout review screen. onCreateView takes the selectable card from IntentManager,
 * and the selectable address only when shipping is required. It fills the name, email, card and
 * address views, wires the click handlers, and restacks the layout when the measured labels leave
 * too little width. onResume staggers slide-in animations across the sections. Continue shows a
 * spinner and, when it finishes, sends the chosen card and address through
 * IntentManager.updateIntent; EventBus events 47 and 48 then hide the spinner. The listener is
 * registered in onCreate and removed in onDestroy.
 */
package com.pelvinex.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvinex.checkout.PurchaseInfo;
import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.vco.model.walletservices.external.common.AcceptanceStatus;
import com.pelvinex.checkout.vco.model.walletservices.external.common.CardImage;
import com.pelvinex.checkout.vco.model.walletservices.external.common.CardType;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentInstrument;
import com.pelvinex.checkout.vco.response.walletservice.IntentUpdateResponse;
import com.pelvinex.checkout.widget.ExpandableHeader;

import java.util.ArrayList;

/**
 * Fields assigned in onCreateView are later read by the click handlers, onResume, onStart and
 * handleEvent, so those paths expect the view to have been built at least once.
 */
public final class CheckoutReviewFragment extends CheckoutFragment implements EventListener {

	ExpandableHeader header;

	/**
	 * Hidden while the header expands and shown again, with a fade, when it collapses; onResume
	 * also forces it visible.
	 */
	LinearLayout container;

	private Button continueButton;
	private TextView nameText;
	private TextView emailText;
	private TextView addressLine1Text;
	private TextView addressLine2Text;
	private TextView addressLine3Text;
	private TextView addressLine4Text;
	private TextView deliveryText;
	private TextView notYouText;
	private TextView cardDetailsText;
	private TextView myCardText;
	private ImageView cardArtImage;
	private ImageView cardDotsImage;
	private TextView changeCardText;
    private TextView changeAddressText;

	/**
	 * Set on every onCreateView from IntentManager.findSelectableCard() and dereferenced there
	 * without a null check. getCardLabel alone handles a null card.
	 */
	private PaymentInstrument walletCard;
	/**
	 * Address sent with the continue update; null whenever shipping is not required, because
	 * onCreateView clears it before the shipping check.
	 */
	private AcceptanceStatus userProfile;
	/**
	 * Written only by buttonLabelFor and read by onContinueClicked for analytics; null until
	 * buttonLabelFor has run once.
	 */
	private String actionLabel;
	/**
	 * Holds the lines from CheckoutUtils.getAddressLines, or an empty list when there is no
	 * address; reused for the address rows and the delivery content description.
	 */
	private ArrayList<String> addressLines;
	/**
	 * Captured near the end of onCreateView; onNotYouClicked passes it to CardArtHelper, so it is
	 * null if no view has been created yet.
	 */
	private Context context;

    private LinearLayout addressLayout;
    private LinearLayout cardInfoLayout;
    private RelativeLayout emailLayout;
    private View dividerLine;
	int counter;

	public static CheckoutReviewFragment newInstance() {
		return new CheckoutReviewFragment();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		screenName = "Review";
		CampaignManager.getInstance().trackCampaign();

		// Paired with removeListener in onDestroy; while registered, handleEvent may be called and
		// writes to continueButton.
		EventBus.getInstance().addListener(this);
	}

	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup group, final Bundle savedInstanceState) {

		// attachToRoot is false because the fragment returns the view and the framework attaches
		// it.
		rootView = inflater.inflate(R.layout.vco_exo_rnc_fragment, group, false);

        // Reset on every view creation so that a recreated view never shows an address from an
        // earlier pass when getPurchaseInfo().isShippingRequired() is false.
        userProfile = null;

		// A fresh card is looked up on each view creation, so a recreated view reflects the
		// current selection rather than the one from an earlier pass.
		walletCard = IntentManager.getInstance().findSelectableCard();

		if(ConfigManager.getInstance().getPurchaseInfo().isShippingRequired()){
		userProfile = IntentManager.getInstance().findSelectableAddress();
		}

		header = (ExpandableHeader) rootView.findViewById(R.id.vco_header);

		this.container = (LinearLayout)rootView.findViewById(R.id.vco_rnc_ll_container);

		nameText = (TextView) rootView.findViewById(R.id.vco_rnc_tv_name);
		emailText = (TextView) rootView.findViewById(R.id.vco_rnc_tv_email);
		addressLine1Text = (TextView) rootView.findViewById(R.id.vco_rnc_tv_address_line1);
		addressLine2Text = (TextView) rootView.findViewById(R.id.vco_rnc_tv_address_line2);
		addressLine3Text = (TextView) rootView.findViewById(R.id.vco_rnc_tv_address_line3);
		addressLine4Text = (TextView) rootView.findViewById(R.id.vco_rnc_tv_address_line4);
		deliveryText = (TextView) rootView.findViewById(R.id.vco_rnc_tv_delivery);
		notYouText = (TextView) rootView.findViewById(R.id.vco_rnc_tv_notyou);
        dividerLine = (View) rootView.findViewById(R.id.vco_rnc_view_line);
		cardDetailsText = (TextView) rootView.findViewById(R.id.vco_rnc_tv_card_details);
		myCardText = (TextView) rootView.findViewById(R.id.vco_rnc_tv_my_card);
		cardDotsImage = (ImageView) rootView.findViewById(R.id.vco_rnc_iv_card_dots);
		cardArtImage = (ImageView) rootView.findViewById(R.id.vco_rnc_iv_card);
		changeCardText = (TextView) rootView.findViewById(R.id.vco_rnc_tv_change_card);
        changeAddressText = (TextView) rootView.findViewById(R.id.vco_rnc_tv_change_add);
		continueButton = (Button) rootView.findViewById(R.id.vco_rc_btn_continue);
		cardInfoLayout = (LinearLayout)rootView.findViewById(R.id.vco_rnc_ll_card_info);
        addressLayout = (LinearLayout)rootView.findViewById(R.id.vco_rnc_ll_address);
        emailLayout = (RelativeLayout)rootView.findViewById(R.id.vco_rnc_ll_email);

        // Besides returning the label, buttonLabelFor sets actionLabel, which the continue handler
        // later reports.
        continueButton.setText(buttonLabelFor(ConfigManager.getInstance().getPurchaseInfo()));
		nameText.setText((userProfile != null ? userProfile.getPersonName() : ""));
		// The email row shows the username remembered under this preference key; onNotYouClicked
		// clears the preference store.
		emailText.setText(PreferenceStore.getInstance().getString("vco_rememberedUsername", null));
		cardDetailsText.setText(walletCard.getLastFourDigits());
        // Uses the card nickname, a credit or debit variant, or a brand and type string resource,
        // in the order described on getCardLabel.
        myCardText.setText(getCardLabel());

        if (userProfile != null) {
        addressLines = CheckoutUtils.getAddressLines(userProfile);
        }

        else {
        addressLines = new ArrayList<String>();
        }

        // Index 0 of addressLines is never shown; only entries 1 to 4 appear. A missing or empty
        // entry hides its row, and all rows are hidden when getPurchaseInfo().isShippingRequired() is false.
        String addressLine1 = addressLines.size() > 1 ? addressLines.get(1) : "";
        if (addressLine1.length() == 0 || !ConfigManager.getInstance().getPurchaseInfo().isShippingRequired()) {
			addressLine1Text.setVisibility(View.GONE);
		} else {
			addressLine1Text.setVisibility(View.VISIBLE);
			addressLine1Text.setText(addressLines.size() > 1 ? addressLines.get(1) : "");
		}

		String addressLine2 = addressLines.size() > 2 ? addressLines.get(2) : "";
		if (addressLine2.length() == 0 || !ConfigManager.getInstance().getPurchaseInfo().isShippingRequired()) {
			addressLine2Text.setVisibility(View.GONE);
		} else {
			addressLine2Text.setVisibility(View.VISIBLE);
			addressLine2Text.setText(addressLines.size() > 2 ? addressLines.get(2) : "");
		}

        // Example: with address lines [x, street, city], rows 1 and 2 show street and city, while
        // rows 3 and 4 get empty strings and stay hidden.
        String addressLine3 = addressLines.size() > 3 ? addressLines.get(3) : "";
        if (addressLine3.length() == 0 || !ConfigManager.getInstance().getPurchaseInfo().isShippingRequired()) {
            addressLine3Text.setVisibility(View.GONE);
        } else {
            addressLine3Text.setVisibility(View.VISIBLE);
            addressLine3Text.setText(addressLines.size() > 3 ? addressLines.get(3) : "");
        }

        String addressLine4 = addressLines.size() > 4 ? addressLines.get(4) : "";
        if (addressLine4.length() == 0 || !ConfigManager.getInstance().getPurchaseInfo().isShippingRequired()) {
            addressLine4Text.setVisibility(View.GONE);
        } else {
            addressLine4Text.setVisibility(View.VISIBLE);
            addressLine4Text.setText(addressLines.size() > 4 ? addressLines.get(4) : "");
        }

		// The email row and divider appear only for the exact auth type "OAUTH_LOGIN_WITH_FP".
		// equals is called on getAuthType(), so that value must be non-null.
		if(FlowData.getInstance().getAuthType().equals("OAUTH_LOGIN_WITH_FP")){
			dividerLine.setVisibility(View.VISIBLE);
			emailLayout.setVisibility(View.VISIBLE);
		}

		else{
			dividerLine.setVisibility(View.GONE);
			emailLayout.setVisibility(View.GONE);
		}

		// Deferred through post so that it runs after the current creation pass. It pads the name
		// down by half the card art height minus half the name height, aligning their centres; for
		// example, 120 and 40 give a top padding of 60 - 20 = 40.
		rootView.findViewById(R.id.rootLayout).post(new Runnable() {
			@Override
			public void run() {
				int topGap = cardArtImage.getLayoutParams().height / 2;
				topGap = topGap - nameText.getLayoutParams().height / 2;
				nameText.setPadding(0, topGap, 0, 0);
			}
		});

		// The parsed brand picks one of two dot drawables for the masked card number.
		CardBrand brand = CardBrand.fromString(walletCard.getPaymentType().getCardBrand());

		if(CardBrand.AMEX.equals(brand)) {
			cardDotsImage.setBackground(getResources().getDrawable(R.drawable.vco_card_dots_amex));
		} else {
			cardDotsImage.setBackground(getResources().getDrawable(R.drawable.vco_card_dots_non_amex));
		}

		// The change-address link, delivery label and name all follow the shipping flag, matching
		// the hidden address rows above.
		if (ConfigManager.getInstance().getPurchaseInfo().isShippingRequired()) {
			changeAddressText.setVisibility(View.VISIBLE);
			deliveryText.setVisibility(View.VISIBLE);
			nameText.setVisibility(View.VISIBLE);
		}

		else {
			changeAddressText.setVisibility(View.GONE);
			deliveryText.setVisibility(View.GONE);
			nameText.setVisibility(View.GONE);
		}


        ImageRequest.Builder<ImageView> cardImageBuilder = new ImageRequest.Builder<ImageView>();
        // Uses the first entry of walletCard.getCardArts().getCardArt(); an empty list throws here. Placeholder and
        // error use the same drawable, so a failed load looks the same as one still in progress.
        String cardArtFilename = ((CardImage) walletCard.getCardArts().getCardArt().get(0)).getBaseImageFileName();
        cardImageBuilder.url(cardArtFilename)
                .placeholder(R.drawable.default_card_art)
                .error(R.drawable.default_card_art)
                .into(cardArtImage);

		// Expanding hides the content and collapsing fades it back in over 233ms. Confirming close
		// tracks abandonment and the click, then finishes the activity with a null response.
		header.setExpandableHeaderListener(new ExpandableHeader.ExpandableHeaderListener() {

			@Override
			public void onExpanding() {
				container.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onCollapsed() {
				container.setVisibility(View.VISIBLE);
				Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.vco_fade_in);
				animation.setStartOffset(0L);
				animation.setDuration(233L);
				container.startAnimation(animation);
				container.setVisibility(View.VISIBLE);

			}

			@Override
			public void onCloseRequested() {
				AnalyticsTracker.getInstance().trackButtonClick("Close");
			}

			@Override
			public void onCloseConfirmed() {
				AnalyticsTracker.getInstance().trackAbandonment();
				AnalyticsTracker.getInstance().trackButtonClick("Yes");
				VisaActivity.getInstance().finishWithResponse(null);
			}

			@Override
			public void onCloseDismissed() {
				AnalyticsTracker.getInstance().trackButtonClick("No");
				// Dismissing the close prompt leaves the container invisible; it becomes visible
				// again on the next onCollapsed or onResume.
				container.setVisibility(View.INVISIBLE);
			}
		});

		notYouText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				onNotYouClicked();
			}
		});

		continueButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view){
				onContinueClicked();
			}
		});
		// Change address and change card both send key input 29 to CheckoutFlow; only the tracked
		// button label differs.
		changeAddressText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				onChangeAddressClicked();
			}
		});


		changeCardText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				onChangeCardClicked();
			}
		});

		// Saved for onNotYouClicked, which runs outside onCreateView and needs a Context to clear
		// card art.
		context = getContext();
		cardArtImage.setContentDescription(getString(R.string.vco_rnc_accesibility_default_card_content, getCardLabel(), walletCard.getLastFourDigits()));
		deliveryText.setContentDescription(getString(R.string.vco_rnc_accesibility_default_address_content, (addressLines.size() > 1 ? addressLines.get(1) : ""), (addressLines.size() > 2 ? addressLines.get(2) : ""), (addressLines.size() > 3 ? addressLines.get(3) : ""), (addressLines.size() > 4 ? addressLines.get(4) : "")));
		notYouText.setContentDescription(context.getResources().getString(R.string.vco_rnc_accesibility_not_you_text, PreferenceStore.getInstance().getString("vco_rememberedUsername", null)));
		String payLabel = buttonLabelFor(ConfigManager.getInstance().getPurchaseInfo());
		String payDetails = FlowData.getInstance().getIntentData().getIntentCreateResponse().getMerchantConfig().getLogo().getDisplayName();
		// The description is chosen by matching the label text: the purchase label gives the
		// continue-with-purchase description, the add-card label is reused as is, and otherwise
		// the pay description combines the label with the merchant logo display name. Each
		// buttonLabelFor call here also rewrites actionLabel to the same value.
		continueButton.setContentDescription(buttonLabelFor(ConfigManager.getInstance().getPurchaseInfo()).contains(getResources().getString(R.string.vco_rc_btn_purchase)) ? getResources().getString(R.string.vco_rnc_accesibility_continue_with_purchase) : (buttonLabelFor(ConfigManager.getInstance().getPurchaseInfo()).contains(getResources().getString(R.string.vco_common_btn_addCardToMerchant))) ?getResources().getString(R.string.vco_common_btn_addCardToMerchant) : getString(R.string.vco_rnc_accesibility_pay_button_text, payLabel, payDetails));

		DisplayMetrics metrics = new DisplayMetrics();

		// The cast requires the fragment to be attached to an Activity; the screen width read next
		// comes from its default display.
		Activity activity = (Activity) getContext();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int screenWidth = metrics.widthPixels;

		// The card label is measured at size 14, the change-card text at 12 and the delivery text
		// at 14; their sum plus the 58dp inset decides below whether the row fits.
		int cardTextLength = measureTextWidth(getCardLabel(), 14);
		int changeCardTextLength = measureTextWidth((String) changeCardText.getText(), 12);
		int deliveryTextLength = measureTextWidth((String) deliveryText.getText(), 14);

		int requiredWidth = screenWidth - CheckoutUtils.dpToPxRounded(getContext(), 58.0F) - deliveryTextLength - changeCardTextLength - cardTextLength;

		// Fraction of the screen width left after the fixed 58dp inset and the three measured
		// labels. For example, 1080px wide, a 58dp inset of 174px, and labels of 300, 150 and
		// 200px leave 256px, which is about 23.7%, so the stacked layout below is used. A
		// negative requiredWidth gives a negative percentage, so the stacked layout is used too.
		float percentage = 100.0F * ((float) requiredWidth / screenWidth);

        // The same params instance is edited in place both inside the narrow branch and after it,
        // so the later RIGHT_OF rule lands on the object the view already holds.
        RelativeLayout.LayoutParams changeCardParams = (RelativeLayout.LayoutParams) cardInfoLayout.getLayoutParams();

		// Narrow row: move card info, delivery and address below the card image
		if (percentage < 65) {

            // Anchoring the card info below the card image, and clearing RIGHT_OF with anchor 0,
            // moves it from beside the image to under it.
            changeCardParams.addRule(RelativeLayout.BELOW, R.id.vco_rnc_iv_card);
            changeCardParams.addRule(RelativeLayout.RIGHT_OF, 0);
            changeCardParams.setMargins(0,30,0,0);
            cardInfoLayout.setLayoutParams(changeCardParams);
			// -1 is RelativeLayout.TRUE. It is added after setLayoutParams on the same instance,
			// and still takes effect because no layout pass has run yet.
			changeCardParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
            RelativeLayout.LayoutParams deliveryTextParams = (RelativeLayout.LayoutParams) deliveryText.getLayoutParams();
            // Delivery goes under the card info and the address block under delivery; ALIGN_TOP
            // and RIGHT_OF are cleared so that the address no longer sits beside the card.
            deliveryTextParams.addRule(RelativeLayout.BELOW, R.id.vco_rnc_ll_card_info);
            RelativeLayout.LayoutParams addressLinesParams = (RelativeLayout.LayoutParams) addressLayout.getLayoutParams();
            addressLinesParams.addRule(RelativeLayout.ALIGN_TOP, 0);
            addressLinesParams.addRule(RelativeLayout.BELOW, R.id.vco_rnc_tv_delivery);
            addressLinesParams.addRule(RelativeLayout.RIGHT_OF, 0);
            addressLinesParams.setMargins(0,20,0,0);
            addressLayout.setLayoutParams(addressLinesParams);
            addressLinesParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
            RelativeLayout.LayoutParams changeAddParams = (RelativeLayout.LayoutParams) changeAddressText.getLayoutParams();
            // The change-address link follows the delivery label under the card info so that both
            // stay on one line.
            changeAddParams.addRule(RelativeLayout.BELOW, R.id.vco_rnc_ll_card_info);
            changeAddressText.setLayoutParams(changeAddParams);

		    }

        // This runs after the narrow-layout branch. When getPurchaseInfo().isShippingRequired() is false, it puts
        // back the RIGHT_OF rule that the branch cleared, so the card info stays beside the card
        // image.
        if (!ConfigManager.getInstance().getPurchaseInfo().isShippingRequired()) {
            changeCardParams.addRule(RelativeLayout.RIGHT_OF, R.id.vco_rnc_iv_card);
        }

		return rootView;
	}

	@Override
	public final void onResume() {
		super.onResume();
		// The header's minimum height is reset every time the fragment resumes.
		header.setMinHeight(48);
		container.setVisibility(View.VISIBLE);
		// Sections enter in waves, each lasting 233ms: email and divider at 267ms, then card art,
		// card info and change card at 367ms, then delivery, address and change address at 467ms,
		// and finally continue at 567ms, which ends at 800ms.
		Animation emailAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.vco_slide_in_bottom_up_with_alpha_change);
		emailAnimation.setStartOffset(267L);
		emailAnimation.setDuration(233L);
		emailLayout.startAnimation(emailAnimation);
		Animation dividerAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.vco_slide_in_bottom_up_with_alpha_change);
		dividerAnimation.setStartOffset(267L);
		dividerAnimation.setDuration(233L);
		dividerLine.startAnimation(dividerAnimation);
		Animation cardArtAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.vco_slide_in_bottom_up_with_alpha_change);
		cardArtAnimation.setStartOffset(367L);
		cardArtAnimation.setDuration(233L);
		cardArtImage.startAnimation(cardArtAnimation);
		Animation cardInfoAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.vco_slide_in_bottom_up_with_alpha_change);
		cardInfoAnimation.setStartOffset(367L);
		cardInfoAnimation.setDuration(233L);
		cardInfoLayout.startAnimation(cardInfoAnimation);
		Animation changeCardAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.vco_slide_in_bottom_up_with_alpha_change);
		changeCardAnimation.setStartOffset(367L);
		changeCardAnimation.setDuration(233L);
		changeCardText.startAnimation(changeCardAnimation);
		Animation deliveryAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.vco_slide_in_bottom_up_with_alpha_change);
		deliveryAnimation.setStartOffset(467L);
		deliveryAnimation.setDuration(233L);
		deliveryText.startAnimation(deliveryAnimation);
		Animation addressAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.vco_slide_in_bottom_up_with_alpha_change);
		addressAnimation.setStartOffset(467L);
		addressAnimation.setDuration(233L);
		addressLayout.startAnimation(addressAnimation);
		Animation changeAddressAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.vco_slide_in_bottom_up_with_alpha_change);
		changeAddressAnimation.setStartOffset(467L);
		changeAddressAnimation.setDuration(233L);
		changeAddressText.startAnimation(changeAddressAnimation);
		Animation continueAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.vco_slide_in_bottom_up_with_alpha_change);
		continueAnimation.setStartOffset(567L);
		continueAnimation.setDuration(233L);
		continueButton.startAnimation(continueAnimation);
	}

	@Override
	public final String getHeaderTitle() {
		// Returns the simple class name, "CheckoutReviewFragment", and not a localized title.
		return this.getClass().getSimpleName();
	}

	@Override
	public final void onBackNavigation() {

		// Back is routed through the header, which drives the same close prompt as its listener
		// above.
		header.onBackPressed();

	}

	public final void onContinueClicked(){
		ActivityTracker.getInstance().reportActivity(getContext(), "vco-m005");

		// getView() must be non-null here; this handler is only reachable through the button in
		// the built view.
		getView().announceForAccessibility(getResources().getString(R.string.vco_common_accesibility_loadingAnimation));
		// Analytics custom dimension 36 records the card brand before the click is tracked.
		AnalyticsTracker.setDimension(36, walletCard.getPaymentType().getCardBrand().toString());

		// actionLabel holds the value from the most recent buttonLabelFor call, which is "Add Card
		// to Merchant", "Pay" or "Continue".
		AnalyticsTracker.getInstance().trackButtonClick(actionLabel);
		AnalyticsTracker.getInstance().trackCustomAppEvent("VCO Android - Continue Button Clicked");

		// The button text is blanked while the spinner runs; handleEvent restores it on event 47
		// or 48.
		showSpinner(new ActionCallback() {
			@Override
			public void onSignInStarted() {
				continueButton.setText("");
			}

			@Override
			public void onSignInFinished() {
				// Sends the card and address chosen when the view was built. userProfile is null
				// when getPurchaseInfo().isShippingRequired() was false.
				IntentManager.getInstance().updateIntent(VisaActivity.getInstance(), FlowData.getInstance().getIntentData().getIntentCreateResponse().getIntentId(), walletCard, userProfile, null);
			}
		});

	}

	@Override
	public final void onDestroy() {
		// Unregistered before super.onDestroy so that no later bus event reaches this fragment.
		EventBus.getInstance().removeListener(this);
		super.onDestroy();
	}

	@Override
	public final void onStart() {
		super.onStart();
		// The screen announcement uses the shipping person's name, or an empty string when there
		// is no address.
		setAccessibilityAnnouncement(getContext().getString(R.string.vco_rnc_accesibility_manualRcScreenName, (userProfile != null ? userProfile.getPersonName() : "")));
	}

	@Override
	public final void handleEvent(BusEvent event) {
		switch (event.getEventId()) {
			case 47:
			// Events 47 and 48 share one handler: it hides the spinner and recomputes the label,
			// which also resets actionLabel.
			case 48: {
				hideSpinner();
				continueButton.setText(buttonLabelFor(ConfigManager.getInstance().getPurchaseInfo()));
				break;
			}
			default:
				break;
		}
	}

	/**
	 * Returns the localized button text and, as a side effect, sets actionLabel to one of "Add
	 * Card to Merchant", "Pay" or "Continue". getReviewAction() is compared against exact literals, and any
	 * other value falls through to the purchase text. The pay text is the pay string, a space,
	 * then the formatted amount.
	 */
	private String buttonLabelFor(PurchaseInfo purchaseInfo){
		String buttonText;
		if (purchaseInfo.getReviewAction().equals("Add Card to Merchant")) {
			buttonText = getString(R.string.vco_common_btn_addCardToMerchant);
			actionLabel = "Add Card to Merchant";
		} else if (purchaseInfo.getReviewAction().equals("Pay")) {
			// For the pay action, the total is formatted with the purchase currency code and
			// appended after the localized pay word.
			String formattedCurrency = CurrencyFormatter.formatCurrency(purchaseInfo.getCurrencyCode(), purchaseInfo.getTotal());
			actionLabel = "Pay";
			buttonText = getString(R.string.vco_common_btn_pay) + " " + formattedCurrency;
		} else {
			actionLabel = "Continue";
			buttonText = getString(R.string.vco_rc_btn_purchase);
		}
		return buttonText;
	}

	/**
	 * Static, so it touches no fragment state; it only records analytics and asks CheckoutFlow for
	 * key input 29.
	 */
	public static void onChangeCardClicked() {
		AnalyticsTracker.getInstance().trackButtonClick("Change card");
		CheckoutFlow.getInstance().onKeyInput(29);
	}

	public static void onChangeAddressClicked() {
		AnalyticsTracker.getInstance().trackButtonClick("Change delivery address");
		CheckoutFlow.getInstance().onKeyInput(29);
	}

	/**
	 * Signs the user out locally: it empties the user token, clears all stored preferences,
	 * including the remembered username, resets the activity, and removes cached and stored card
	 * art. Only after all of that does it send key input 25 to CheckoutFlow.
	 */
	public final void onNotYouClicked() {
		AnalyticsTracker.getInstance().trackButtonClick("Not You");
		ConfigManager.getInstance().setUserToken("");
		PreferenceStore.getInstance().clear();
		VisaActivity.getInstance().reset();
		CardArtHelper.clearCardArtCache(context);
		CardArtHelper.clearCardArt(context);
		CheckoutFlow.getInstance().onKeyInput(25);
	}

    /**
     * Order of choice: the generic label when there is no card. Otherwise the nickname when it is non-null,
     * with a credit or debit suffix when the combination card is set. Otherwise a string resource looked up by name.
     */
    private String getCardLabel() {
        String cardLabel;
        if (walletCard == null) {
            cardLabel = getResources().getString(R.string.vco_rc_label_payment_card);
        } else {
            if (walletCard.getNickName() != null) {
                if (walletCard.isComboCardSet() && walletCard.getPaymentType().getCardType() == CardType.CREDIT) {
                    cardLabel = walletCard.getNickName() + " " + getResources().getString(R.string.vco_common_credit);
                } else if (walletCard.isComboCardSet() && walletCard.getPaymentType().getCardType() == CardType.DEBIT) {
                    cardLabel = walletCard.getNickName() + " " + getResources().getString(R.string.vco_common_electron_debit);
                } else {
                    cardLabel = walletCard.getNickName();
                }
            } else {
                // A type or brand that is null falls through to the generic payment card label.
                if (walletCard.getPaymentType().getCardType() != null && walletCard.getPaymentType().getCardBrand() != null) {
                    if (walletCard.isComboCardSet() && walletCard.getPaymentType().getCardType() == CardType.CREDIT) {
                        cardLabel = getResources().getString(R.string.vco_common_visa_credit);
                    } else if (walletCard.isComboCardSet() && walletCard.getPaymentType().getCardType() == CardType.DEBIT) {
                        cardLabel = getResources().getString(R.string.vco_common_visa_electron_debit);
                    } else {
                        // Builds a resource name from the lower-cased brand and type value; for
                        // example, brand "Brandx" with type value "CREDIT" gives
                        // "vco_rc_label_brandx_credit". Lower-casing uses the default locale.
                        String cardLabelStringId = "vco_rc_label_" + walletCard.getPaymentType().getCardBrand().toLowerCase() + "_" + walletCard.getPaymentType().getCardType().getValue().toLowerCase();
                        int cardLabelResId = getResources().getIdentifier(cardLabelStringId, "string", getContext().getPackageName());
                        // getIdentifier returns 0 when no string of that name exists, and the
                        // generic label is then used.
                        if (cardLabelResId != 0) {
                            cardLabel = getContext().getResources().getString(getResources().getIdentifier(cardLabelStringId, "string", getContext().getPackageName()));
                        } else {
                            cardLabel = getResources().getString(R.string.vco_rc_label_payment_card);
                        }
                    }
                } else {
                    cardLabel = getResources().getString(R.string.vco_rc_label_payment_card);
                }
            }
        }
        return cardLabel;
    }

}
