/*
 * Builds the pages of a card carousel for a ViewPager. loadCards copies the payment instruments
 * from FlowData's intent data into cards in reverse order and appends one blank PaymentInstrument,
 * which is shown as the "add a payment type" page. instantiateItem inflates one page per position.
 * A registered card's page shows its art, number, expiry, an optional funding-option spinner and a
 * warning panel. The panel can be collapsed or reopened through slideToPanel, which chains into
 * slideBack. The collapsed flag is stored on the PaymentInstrument so that a rebuilt page keeps
 * it.
 */
package com.pelvinex.internal;

import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.vco.model.walletservices.external.common.CardCategory;
import com.pelvinex.checkout.vco.model.walletservices.external.common.CardImage;
import com.pelvinex.checkout.vco.model.walletservices.external.common.CardType;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentInstrument;
import com.pelvinex.checkout.vco.model.walletservices.external.common.VerificationStatus;
import com.pelvinex.checkout.widget.ReviewAndContinueTrayActionsDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 
 * Adapter for the carousel of cards
 * 
 */
public class CardCarouselAdapter extends PagerAdapter {

	// Log tag
	private static final String TAG = CardCarouselAdapter.class.getSimpleName();

	/**
	 * Supplies resources, strings and the dialog host. After detachActivity it is null, and every
	 * page build or listener that reads it would then throw.
	 */
	private VisaActivity activity;
	/**
	 * A raw list of PaymentInstrument whose last element is always the blank placeholder for the
	 * add page, so after loadCards it holds at least one item.
	 */
	private ArrayList cards;
	private CardSelectionCallback selectionListener;
	private FlowData checkoutManager;
	/**
	 * The flag is never reset, so only the very first page built by this adapter is drawn at full
	 * size. Every later page, including a rebuilt first page, is drawn at 0.75.
	 */
	private boolean firstPageScaled = false;

	/**
	 * The listener may be null; the spinner handler then ignores every selection.
	 */
	public CardCarouselAdapter(VisaActivity activity, CardSelectionCallback listener) {
		this.activity = activity;
		this.selectionListener = listener;
		checkoutManager = FlowData.getInstance();

		// Fills cards before the pager first asks for getCount.
		loadCards();
	}

	/**
	 * Replaces cards with a new list. For example, instruments [A, B, C] give [C, B, A,
	 * placeholder] and a count of 4, while a null intent or null instrument list gives just
	 * [placeholder] and a count of 1. Call notifyDataSetChanged afterwards so the pages are
	 * rebuilt.
	 */
	public final void loadCards() {
		// retrieve registered pis collected from intent
		final IntentData intent = checkoutManager.getIntentData();
		cards = new ArrayList();
		if (intent != null && intent.getPaymentInstruments() != null) {
			cards.addAll(intent.getPaymentInstruments());
			// Reverses the copy, so the intent's last instrument becomes page 0 and the source
			// list itself is not reordered.
			Collections.reverse(cards);
			// add last card for "Add a payment type"
			cards.add(new PaymentInstrument());
		} else {
			// create default instance
			// add last card for "Add a payment type"
			cards.add(new PaymentInstrument());
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.view.PagerAdapter#getCount()
	 */
	@Override
	public int getCount() {
		// Includes the trailing placeholder, so the count is the number of registered cards plus
		// one.
		return cards.size();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.view.PagerAdapter#instantiateItem(android.view.
	 * ViewGroup, int)
	 */
	@Override
	public Object instantiateItem(ViewGroup container, final int position) {

		// Inflates with no parent; the view is attached to the container only at the end of this
		// method.
		final RelativeLayout layout = (RelativeLayout) View.inflate(container.getContext(), R.layout.vco_card_carousel_item, null);
		// Uses the page position as the layout's view id.
		layout.setId(position);
		// Fallback art, used when a card has no usable image URL and while a remote image loads or
		// fails.
		int defaultDrawable = R.drawable.com_pelvinex_checkout_carousel_visa_card;

		// Retrieve needed views
		final ImageView cardArt = (ImageView) layout.findViewById(R.id.com_pelvinex_checkout_iv_card_carousel_cardart);
		final TextView cardNumber = (TextView) layout.findViewById(R.id.com_pelvinex_checkout_tv_card_carousel_cardnumber);
		final TextView cardExpirationDate = (TextView) layout.findViewById(R.id.com_pelvinex_checkout_tv_card_carousel_expiry);
		final ImageView checkMark = (ImageView) layout.findViewById(R.id.com_pelvinex_checkout_iv_card_carousel_expiry);
		final ImageView add = (ImageView) layout.findViewById(R.id.com_pelvinex_checkout_iv_card_carousel_add);
		final RelativeLayout notAcceptedRelLayout = (RelativeLayout) layout.findViewById(R.id.com_pelvinex_checkout_rl_card_not_accepted);
		final RelativeLayout notAvailRelLayout = (RelativeLayout) layout.findViewById(R.id.com_pelvinex_checkout_rl_not_available);
		final TextView notAcceptedTxt = (TextView) layout.findViewById(R.id.com_pelvinex_checkout_tv_not_accepted);
		final ImageView closeNotAcceptedIcon = (ImageView) layout.findViewById(R.id.com_pelvinex_checkout_iv_close);
		final ImageView openNotAcceptedIcon = (ImageView) layout.findViewById(R.id.com_pelvinex_checkout_iv_open);

		// initialize
		add.setVisibility(View.GONE);
		notAcceptedRelLayout.setVisibility(View.GONE);
		notAvailRelLayout.setVisibility(View.GONE);

		// if last card in stack, display "Add a payment type"
		if (position == cards.size() - 1) {
			cardArt.setImageResource(R.drawable.com_pelvinex_checkout_carousel_bkgnd);
			cardArt.setContentDescription(activity.getResources().getString(R.string.vco_pi_label_addCard));

			layout.setTag("AddButtonView");

			add.setVisibility(View.VISIBLE);
			add.setTag("AddButtonCenter");

			// update add button's layout when there are registered cards
			final IntentData intent = checkoutManager.getIntentData();
			if (intent != null) {
				final List<PaymentInstrument> pis = intent.getPaymentInstruments();
				// The add button takes CardCarouselFragment's layout params only when at least one
				// registered instrument exists. With none, it keeps the layout from the inflated
				// XML.
				if (pis != null && pis.size() > 0) {
					add.setLayoutParams(CardCarouselFragment.createAddButtonParams());
				}
			}
			cardNumber.setVisibility(View.GONE);
			cardExpirationDate.setVisibility(View.GONE);
		} else { // display card info
			// disabled add button
			add.setVisibility(View.GONE);

			// Here position is below size - 1, so this is a real instrument.
			final PaymentInstrument pi = (PaymentInstrument) cards.get(position);
			CardBrand brand = CardBrand.fromString(pi.getPaymentType().getCardBrand());

			// The constant-first equals is null-safe, so a brand that fromString cannot map takes
			// the default-art branch.
			if (CardBrand.VISA.equals(brand)) {
				defaultDrawable = pi.getAccepted() ? R.drawable.com_pelvinex_checkout_carousel_visa_card : R.drawable.com_pelvinex_checkout_carousel_visa_card;
			} else {
				defaultDrawable = R.drawable.com_pelvinex_checkout_carousel_default_card_art;
			}

			// The funding spinner appears only for combination cards whose getCombinationCard is
			// ALPHABETIC or SPECIAL.
			if (pi.getCombinationCard() == CharacterSet.ALPHABETIC || pi.getCombinationCard() == CharacterSet.SPECIAL) {

				final Spinner fundingOptionButton = (Spinner) layout.findViewById(R.id.com_pelvinex_checkout_iv_card_carousel_funding_option);
				fundingOptionButton.setVisibility(View.VISIBLE);
				String[] fundingOptionStrings = activity.getResources().getStringArray(R.array.vco_funding_option);
				FundingOptionAdapter fundingOptionAdapter = new FundingOptionAdapter(this, activity, fundingOptionStrings);
				// The merchant profile is read once here and captured by the listener below.
				final MerchantProfile merchantProfile = FlowData.getInstance().getIntentData().getIntentCreateResponse().getMerchantConfig();
				fundingOptionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				fundingOptionButton.setAdapter(fundingOptionAdapter);
				// The initial selection is index 0 for a set CREDIT combo and index 1 for a set
				// DEBIT combo; any other type keeps the spinner's default. An unset combo selects
				// the array's last entry, which the listener treats as "no choice", so with three
				// entries it selects index 2.
				if (pi.isComboCardSet()) {
					if (pi.getPaymentType().getCardType() == CardType.CREDIT) {
						fundingOptionButton.setSelection(0);
					} else if (pi.getPaymentType().getCardType() == CardType.DEBIT) {
						fundingOptionButton.setSelection(1);
					}
				} else {
					int length = activity.getResources().getStringArray(R.array.vco_funding_option).length;
					fundingOptionButton.setSelection(length - 1);
				}

				fundingOptionButton.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						// Picking the last entry does nothing. Any lower position is mapped by
						// index to CardCategory.values()[position], so the first length - 1
						// entries of vco_funding_option must follow the enum's order.
						if (selectionListener != null && position < (activity.getResources().getStringArray(R.array.vco_funding_option).length - 1)) {
							CardCategory.values();

							// no need to update model because nothing changed
							if (pi.isComboCardSet() && pi.getPaymentType().getCardType().toString().equals(CardCategory.values()[position].toString())) {
								return;
							}

							// changing the card funding type is always allowed
							// when the merchant accepts both VISA and ELECTRON
							if ((merchantProfile.getPaymentConstraints().isCardBrandSupported(CardBrand.VISA.toString())) && merchantProfile.getPaymentConstraints().isCardBrandSupported(CardBrand.ELECTRON.toString())) {
								// update model
								selectionListener.onResult(pi, CardCategory.values()[position]);
								return;
							}

							boolean notFavorFundingType = false;
							// If the merchant accepts Electron and the card
							// category changes to credit
							MerchantProfile merchantProf = FlowData.getInstance().getIntentData().getIntentCreateResponse().getMerchantConfig();
							// Choosing credit where ELECTRON is supported opens the "DEBIT_ONLY"
							// dialog. Choosing debit where VISA is supported opens "CREDIT_ONLY".
							// Each passes a FundingOptionCallback holding the spinner and index 1
							// or 0 respectively, and selectionListener is not called on either
							// path.
							if (merchantProf.getPaymentConstraints().isCardBrandSupported(CardBrand.ELECTRON.toString()) && CardCategory.values()[position].toString().equals(CardCategory.CREDIT.toString())) {
								FundingOptionCallback callback = new FundingOptionCallback(CardCarouselAdapter.this, pi.isComboCardSet(), fundingOptionButton, 1);
								VisaActivity.getInstance().showDialog("DEBIT_ONLY", callback, null, null);
							} else if (merchantProf.getPaymentConstraints().isCardBrandSupported(CardBrand.VISA.toString()) && CardCategory.values()[position].toString().equals(CardCategory.DEBIT.toString())) {
								FundingOptionCallback callback = new FundingOptionCallback(CardCarouselAdapter.this, pi.isComboCardSet(), fundingOptionButton, 0);
								VisaActivity.getInstance().showDialog("CREDIT_ONLY", callback, null, null);
							} else {
								notFavorFundingType = true;
							}

							// Reached only when neither dialog was shown.
							if (notFavorFundingType) {
								// update model
								selectionListener.onResult(pi, CardCategory.values()[position]);
							}
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

			} else {
				layout.findViewById(R.id.com_pelvinex_checkout_iv_card_carousel_funding_option).setVisibility(View.GONE);
			}

			// display card number
			String number = pi.getNickName();
			if (!TextUtils.isEmpty(number)) {
				cardNumber.setText(CheckoutUtils.appendWithEllipsis(number, activity.getString(R.string.vco_rnc_label_lastFourDigitsOfCard_with_nickname, pi.getLastFourDigits())));
			} else {
				cardNumber.setText(CheckoutUtils.getLastFourDigitsLabel(brand.getCardTitle(), pi.getLastFourDigits(), activity));
			}

			// display card expiration date
			cardExpirationDate.setTextColor(activity.getResources().getColor(R.color.com_pelvinex_checkout_carousel_error_red));

			// if not allowed by merchant, display merchant label with icon
			String ntf = "";
			if (!pi.getAccepted()) {
				ntf = activity.getResources().getString(R.string.vco_rnc_label_merchantDoesNotAccept);
				FlowData currentUserData = FlowData.getInstance();
				// With user data, an unsupported brand gives the brand-specific message, and
				// otherwise a billing country that fails the postal-code check gives the address
				// message. Without user data, only the postal-code check runs. A not-accepted card
				// that passes these checks keeps the generic message.
				if (currentUserData.hasUserData()) {
					if (!checkoutManager.getIntentData().getIntentCreateResponse().getMerchantConfig().getPaymentConstraints().isCardBrandSupported(pi.getPaymentType().getCardBrand())) {
						CardBrand cardType = CardBrand.fromString(pi.getPaymentType().getCardBrand());
						if (cardType != null) {
							ntf = activity.getString(R.string.vco_rnc_label_cardNotSupported, cardType.getCardTitle());
						} else {
							ntf = activity.getResources().getString(R.string.vco_rnc_label_merchantDoesNotAccept);
						}
					} else if (!CheckoutUtils.isValidPostalCode(checkoutManager.getIntentData(), pi.getBillingAddress().getCountryCode())) {
						ntf = activity.getString(R.string.vco_rnc_label_merchantNotSupportBillingAddress, CountryRegistry.getCountryName(pi.getBillingAddress().getCountryCode()).toString());
					}
				} else {
					if (!CheckoutUtils.isValidPostalCode(checkoutManager.getIntentData(), pi.getBillingAddress().getCountryCode())) {
						ntf = activity.getString(R.string.vco_rnc_label_merchantNotSupportBillingAddress, CountryRegistry.getCountryName(pi.getBillingAddress().getCountryCode()));
					}
				}
			} else if (pi.isExpired()) {
				ntf = activity.getResources().getString(R.string.vco_rnc_label_cardExpired);
			} else if (pi.getVerificationStatus() == VerificationStatus.NOT_VERIFIED) { // not
																						// verified
				ntf = activity.getResources().getString(R.string.vco_rnc_label_missingInfo);
			} else if (pi.isThreeDSCheckFailed()) { // card failed 3DS
				ntf = activity.getResources().getString(R.string.vco_rnc_alert_threeDSFailCardMessage);
				// Only the 3DS case dims the card art, to 20% opacity.
				cardArt.setAlpha(0.2f);
			}
			if (CheckoutUtils.isExpiryValid(pi.getExpirationDate().getMonth(), pi.getExpirationDate().getYear())) {
				checkMark.setVisibility(View.VISIBLE);
			} else {
				cardExpirationDate.setTextColor(activity.getResources().getColor(R.color.com_pelvinex_checkout_global_font_medium_grey));
			}
			String shortYear = CheckoutUtils.toTwoDigitYear(pi.getExpirationDate().getYear());
			// The month and the two-digit year fill the expiration format string; the result is
			// reused in the content description.
			String expiration = activity.getString(R.string.vco_pi_hint_cardExpiration, pi.getExpirationDate().getMonth(), shortYear);
			cardExpirationDate.setText(expiration);

			// The warning panel shown here may still be swapped for the collapsed panel near the
			// end of this method.
			if (!ntf.isEmpty()) {
				notAcceptedRelLayout.setVisibility(View.VISIBLE);
				notAvailRelLayout.setVisibility(View.GONE);
				notAcceptedTxt.setText(ntf);
			}

			// to avoid NPE, ensure the card art fields are not null before
			// accessing the image urls
			if (pi.getCardArts() != null) {
				if (!pi.getCardArts().getCardArt().isEmpty() && pi.getCardArts().getCardArt().get(0) != null) {
					if (!TextUtils.isEmpty(((CardImage) pi.getCardArts().getCardArt().get(0)).getImageUrl())) {
						CardImage cardArtImage = (CardImage) pi.getCardArts().getCardArt().get(0);
						String smallUrl = cardArtImage.getImageUrl();

						new ImageRequest.Builder<String>().url(smallUrl).placeholder(defaultDrawable).error(defaultDrawable).into(cardArt);
					} else {
						cardArt.setImageResource(defaultDrawable);
					}
				} else {
					cardArt.setImageResource(defaultDrawable);
				}
			} else {
				cardArt.setImageResource(defaultDrawable);
			}

			// Spoken label, for example "<nickname or brand enum name>, <last four>.
			// <expiration>".
			String cardName = TextUtils.isEmpty(pi.getNickName()) ? (brand.toString()) : pi.getNickName();
			cardArt.setContentDescription(activity.getResources().getString(R.string.vco_pi_label_cardEndingIn, cardName, pi.getLastFourDigits()) + ". " + expiration);
			// The instrument id stored as the tag is what the click handler matches against.
			cardArt.setTag(((PaymentInstrument) cards.get(position)).getId());
		}

		if (!firstPageScaled) {
			layout.setScaleX(1.0f);
			layout.setScaleY(1.0f);
			firstPageScaled = true;
		} else {
			layout.setScaleX(0.75f);
			layout.setScaleY(0.75f);
		}

		// Set up card selection
		cardArt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Select the new card
				if (position == cards.size() - 1) {
					CheckoutFlow.getInstance().onKeyInput(9);
				} else {
					// only if the R&C action hasn't been taken yet
					if (!FlowData.getInstance().isAlreadyRnCActionTaken()) {
						for (PaymentInstrument pi : (ArrayList<PaymentInstrument>) cards) {
							if (pi.getId().equalsIgnoreCase(v.getTag().toString())) {
								PaymentInstrument selectedCard = (PaymentInstrument) cards.get(position);
								ReviewAndContinueTrayActionsDialog rncDialog = new ReviewAndContinueTrayActionsDialog(selectedCard, activity);
								rncDialog.show(VisaActivity.getInstance().getSupportFragmentManager(), TAG);

								FlowData.getInstance().setAlreadyRnCActionTaken(true);
								break;
							}
						} // end of for loop
					}
				}
			}
		});

		// Each icon disables itself when pressed. The chained animation re-enables the opposite
		// icon, so a second tap cannot start overlapping animations.
		closeNotAcceptedIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeNotAcceptedIcon.setEnabled(false);
				slideToPanel(notAcceptedRelLayout, notAvailRelLayout, true);
				((PaymentInstrument) cards.get(position)).setErrorMsgCollapsed(true); // true = dismissed
			}
		});

		openNotAcceptedIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final ImageView openIconButton = (ImageView) v;
				openIconButton.setEnabled(false);
				slideToPanel(notAcceptedRelLayout, notAvailRelLayout, false);
				((PaymentInstrument) cards.get(position)).setErrorMsgCollapsed(false); // false = not dismissed
			}
		});

		// Restores the collapsed state on rebuilt pages; this overrides the visibility set for a
		// warning above.
		if (((PaymentInstrument) cards.get(position)).isErrorMsgCollapsed()) { // not accepted card is dismissed
			notAvailRelLayout.setVisibility(View.VISIBLE);
			notAcceptedRelLayout.setVisibility(View.GONE);
		}

		// Attach to container
		container.addView(layout);
		return layout;
	}

	/**
	 * Slides the visible panel down by its own height: the warning panel over 500 ms when
	 * dismissing, otherwise the collapsed panel over 300 ms. When it ends, the panels swap
	 * visibility and slideBack raises the newly shown one.
	 */
	public final void slideToPanel(final RelativeLayout notAcceptedRelLayout, final RelativeLayout notAvailRelLayout, final boolean dismiss) {
		final Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f);
		anim.setFillBefore(true);
		// Fill-after keeps the panel at its offset until slideBack starts, so it does not snap
		// back for one frame.
		anim.setFillAfter(true);
		anim.setFillEnabled(true);

		if (dismiss) {
			anim.setDuration(500);
			notAcceptedRelLayout.startAnimation(anim);
		} else {
			anim.setDuration(300);
			notAvailRelLayout.startAnimation(anim);
		}

		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (dismiss) {
					notAvailRelLayout.setVisibility(View.VISIBLE);
					notAcceptedRelLayout.setVisibility(View.GONE);
					slideBack(notAcceptedRelLayout, notAvailRelLayout, dismiss);
				} else {
					notAcceptedRelLayout.setVisibility(View.VISIBLE);
					notAvailRelLayout.setVisibility(View.GONE);
					slideBack(notAcceptedRelLayout, notAvailRelLayout, false);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
	}

	/**
	 * Slides a panel up from one height below into place: the collapsed panel over 300 ms when
	 * dismissing, otherwise the warning panel over 500 ms. Each full toggle therefore takes 800
	 * ms.
	 */
	public final void slideBack(final RelativeLayout notAcceptedRelLayout, final RelativeLayout notAvailRelLayout, final boolean dismiss) {
		final Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		anim.setFillBefore(true);
		anim.setFillAfter(true);
		anim.setFillEnabled(true);
		if (dismiss) {
			anim.setDuration(300);
			notAvailRelLayout.startAnimation(anim);
		} else {
			anim.setDuration(500);
			notAcceptedRelLayout.startAnimation(anim);
		}

		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// Sets visibility again and re-enables the icon inside the panel now on screen,
				// which ends the lock set by the click handlers.
				if (dismiss) {
					notAcceptedRelLayout.setVisibility(View.GONE);
					notAvailRelLayout.setVisibility(View.VISIBLE);
					notAvailRelLayout.findViewById(R.id.com_pelvinex_checkout_iv_open).setEnabled(true);
				} else {
					notAvailRelLayout.setVisibility(View.GONE);
					notAcceptedRelLayout.setVisibility(View.VISIBLE);
					notAcceptedRelLayout.findViewById(R.id.com_pelvinex_checkout_iv_close).setEnabled(true);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.support.v4.view.PagerAdapter#destroyItem(android.view.ViewGroup,
	 * int, java.lang.Object)
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The object is the layout that instantiateItem returned.
		container.removeView((View) object);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.view.PagerAdapter#isViewFromObject(android.view.
	 * View, java.lang.Object)
	 */
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem uses the page view itself as the key, so identity is enough.
		return view == object;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.support.v4.view.PagerAdapter#getItemPosition(java.lang.Object)
	 */
	@Override
	public int getItemPosition(Object object) {
		// Causes adapter to reload views when notifyDataSetChanged is called
		return POSITION_NONE;
	}

	/**
	 * Call only once the pager no longer builds pages or delivers spinner and click events, since
	 * those paths read activity.
	 */
	public final void detachActivity() {
		activity = null;
	}
}
