/*
 * Drives the wallet intent for a checkout. It builds an intent create request from the configured
 * Profile and PurchaseInfo and hands the reply to IntentCreateCallback. It sends PUT updates that
 * either start a 3-D Secure challenge or finish the activity with the update reply, and it sends
 * deletes. Once intent data is stored in FlowData, the static helpers pick a card and an address
 * and decide which screen comes next, including the recovery path after a failed 3-D Secure step.
 * Shared state lives in the FlowData, ConfigManager and CheckoutFlow singletons rather than in
 * this class.
 */
package com.pelvinex.internal;

import android.content.Context;
import android.text.TextUtils;

import com.pelvinex.checkout.Profile;
import com.pelvinex.checkout.PurchaseInfo;
import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.vco.model.walletservices.external.common.AcceptanceStatus;
import com.pelvinex.checkout.vco.model.walletservices.external.common.BaseResponse;
import com.pelvinex.checkout.vco.model.walletservices.external.common.BillingConstraints;
import com.pelvinex.checkout.vco.model.walletservices.external.common.BillingRegion;
import com.pelvinex.checkout.vco.model.walletservices.external.common.BillingRegionList;
import com.pelvinex.checkout.vco.model.walletservices.external.common.IntentChannel;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentConstraints;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentType;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentTypeList;
import com.pelvinex.checkout.vco.model.walletservices.external.common.WalletOwnerType;
import com.pelvinex.checkout.vco.model.walletservices.external.common.MerchantIntentConfig;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentInstrument;
import com.pelvinex.checkout.vco.model.walletservices.external.common.ResponseStatus;
import com.pelvinex.checkout.vco.model.walletservices.external.common.ShippingConstraints;
import com.pelvinex.checkout.vco.model.walletservices.external.common.ShippingRegion;
import com.pelvinex.checkout.vco.model.walletservices.external.common.ShippingRegionList;
import com.pelvinex.checkout.vco.model.walletservices.external.common.ThreeDSChallenge;
import com.pelvinex.checkout.vco.model.walletservices.external.common.VerificationStatus;
import com.pelvinex.checkout.vco.request.walletservice.IntentCreateRequest;
import com.pelvinex.checkout.vco.request.walletservice.IntentUpdateRequest;
import com.pelvinex.checkout.vco.response.walletservice.IntentCreateResponse;
import com.pelvinex.checkout.vco.response.walletservice.IntentUpdateResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class IntentManager extends BaseManager {

	static String TAG = IntentManager.class.getSimpleName();
	private static IntentManager instance;

	/**
	 * Created on the first call and reused afterwards.
	 */
	public static IntentManager getInstance() {
		if (instance == null) {
			instance = new IntentManager();
		}
		return instance;
	}

	/**
	 * method to create intent
	 */
	public final void createIntent() {
		// buildIntentCreateRequest reads ConfigManager's Profile and PurchaseInfo, so both must be
		// set before this call.
		FlowData flowData = FlowData.getInstance();
		IntentCreateRequest requestObj = buildIntentCreateRequest();
		ApiRequest<IntentCreateResponse> request = RequestFactory
				.createIntentRequest(requestObj);
		request.execute(new IntentCreateCallback(this, flowData));
	}

	/**
	 * Does the same as createIntent: a fresh request is built from the current configuration, so
	 * changed purchase data is picked up, and the reply goes through the same callback.
	 */
	public final void recreateIntent() {
		FlowData flowData = FlowData.getInstance();
		IntentCreateRequest requestObj = buildIntentCreateRequest();
		ApiRequest<IntentCreateResponse> request = RequestFactory
				.createIntentRequest(requestObj);
		request.execute(new IntentCreateCallback(this, flowData));
	}

    /**
     * Method to update intent
     *
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
	public final void updateIntent(final Context context, final String intentId,
			final PaymentInstrument paymentInstrument,
			final AcceptanceStatus shippingAddress,
			String paResPayload) {

		// Only a non-empty payment instrument id and a non-empty shipping address id are sent; a
		// null or empty one leaves its field unset. A non-empty PaRes payload also marks the
		// request as a 3-D Secure verification response.
		IntentUpdateRequest requestObj = new IntentUpdateRequest();
		if (paymentInstrument != null
				&& !TextUtils.isEmpty(paymentInstrument.getId())) {
			requestObj.setPaymentInstrumentId(paymentInstrument.getId());
		}
		if (shippingAddress != null
				&& !TextUtils.isEmpty(shippingAddress.getId())) {
			requestObj.setShippingAddressId(shippingAddress.getId());
		}

		if (!TextUtils.isEmpty(paResPayload)) {
			requestObj.setIsThreeDSVerificationResponse(true);
			requestObj.setPaResPayload(paResPayload);
		}

		// The FlowData auth type is reset before every update is sent.
		FlowData.getInstance().resetAuthType();

		ApiRequest.Builder req = new ApiRequest.Builder<>();
		// The intent id and API key are formatted into the path and query as given, with no
		// encoding.
		req.setUrl(String.format("/wallet-services-web/xo/intent/%s?apikey=%s",
				intentId, ConfigManager.getInstance().getProfile().getApiKey()))
				.setMethod(HttpMethod.PUT)
				.addHeader("X-CORRELATION-ID",
						ConfigManager.getInstance().getCorrelationId())
				.addHeader("content-type",
						"application/json; charset=UTF-8")
				.addHeader("Accept", "application/json")
				.addHeader("X-THMID",
						ConfigManager.getInstance().getThmId())
				.setJsonBody(requestObj)
				.setResponseType(IntentUpdateResponse.class)
				.addPathParam(3, "true");

		req.build().execute(new ResponseCallback<IntentUpdateResponse>() {

			@Override
			public final void onSuccess(
					ApiResponse<IntentUpdateResponse> response) {
				// A null body does not count as 3-D Secure required, so it takes the finishing
				// branch.
				super.onSuccess(response);
				IntentUpdateResponse IntentUpdateResponse = response
						.getBody();
				// When a challenge is required, the challenge and the chosen card and address are
				// kept in FlowData, so handleThreeDsFailure can reach the card later, and key
				// input 8 is sent. Otherwise the UPDATE_INTENT event is sent, the activity
				// finishes with the reply, and the mode is set to 2.
				if (IntentUpdateResponse != null && IntentUpdateResponse.isThreeDSRequired()) {
					ThreeDSChallenge threeDSChallenge = IntentUpdateResponse.getThreeDSData();  
					FlowData.getInstance().setThreeDS(threeDSChallenge);
					FlowData.getInstance().setCurrentlySelectedPi(paymentInstrument);
					FlowData.getInstance().setCurrentlySelectedShippingAddress(shippingAddress);
					CheckoutFlow.getInstance().onKeyInput(8);
				} else {
					CampaignManager.getInstance().sendCampaignEvent(
							"UPDATE_INTENT",
							intentId);
					if (VisaActivity.getInstance() != null) {
						VisaActivity.getInstance().finishWithResponse(
								IntentUpdateResponse);
					}
					CheckoutFlow.getInstance().setMode(2);
				}

				// Both branches then dispatch event 48 and track the Merchant Site screen.
				EventBus.getInstance().dispatch(
						new BusEvent(48));
				AnalyticsTracker.getInstance().trackScreen(
						"Merchant Site");

			}

			@Override
			public final void onFailure(
					ApiResponse<IntentUpdateResponse> errorResponse) {
				super.onFailure(errorResponse);
				ResponseStatus errorResponseStatus = errorResponse
						.getErrorDetails();
				// Only a 403 status with sub-code 1063 or 1037 runs the 3-D Secure failure path.
				// Any other error, or no details at all, only gets event 47, which is dispatched
				// in every case.
				if (errorResponseStatus != null) {
					int code = errorResponseStatus.getStatus();
					String subCode = errorResponseStatus.getCode();

					if (code == 403
							&& "1063"
									.equalsIgnoreCase(subCode)) {
						handleThreeDsFailure();
					} else if (code == 403
							&& "1037"
									.equalsIgnoreCase(subCode)) {
						handleThreeDsFailure();
					}
				}
				EventBus.getInstance().dispatch(
						new BusEvent(47));
			}
		});
	}

    /**
     * Method to delete intent
     *
     *
     */
	public final void deleteIntent(String intentId) {
		// Sends a DELETE for the intent. Both callbacks run only the base handling, so the outcome
		// does not change the flow here.
		ApiRequest.Builder req = new ApiRequest.Builder<>();

		req.setUrl(String.format("/wallet-services-web/xo/intent/%s?apikey=%s",
				intentId, ConfigManager.getInstance().getProfile().getApiKey()))
				.setMethod(HttpMethod.DELETE)
				.addHeader("X-CORRELATION-ID",
						ConfigManager.getInstance().getCorrelationId())
				.addHeader("content-type",
						"application/json; charset=UTF-8")
				.addHeader("Accept", "application/json")
				.addHeader("X-THMID",
						ConfigManager.getInstance().getThmId())
				.setResponseType(BaseResponse.class)
				.addPathParam(3, "false");

		req.build().execute(new ResponseCallback() {

			@Override
			public final void onSuccess(ApiResponse response) {
				super.onSuccess(response);
			}

			@Override
			public final void onFailure(ApiResponse errorResponse) {
				super.onFailure(errorResponse);
			}
		});
	}

	/**
	 * Amounts are copied as the string form of their values. Optional text fields are set only
	 * when non-empty and optional values only when non-null, so the request leaves them out rather
	 * than blanking them. Event source and channel are always the same fixed values.
	 */
	private static IntentCreateRequest buildIntentCreateRequest() {
		PaymentConstraints cardBrandConfig = null;
		IntentCreateRequest request = new IntentCreateRequest();
		PurchaseInfo purchaseInfo = ConfigManager.getInstance().getPurchaseInfo();
		MerchantIntentConfig config = new MerchantIntentConfig();
		Profile profile = ConfigManager.getInstance().getProfile();
		String[] billingRegions = profile.getAcceptedBillingCountries();
		String[] shippingRegions = profile.getAcceptedShippingCountries();
		String[] cardBrands = profile.getAcceptedCardBrands();
		TokenizationSettings profileOptions = new TokenizationSettings();
		// Tokenization is taken straight from the profile flag on every request.
		profileOptions.setEnableTokenization(profile.isEnableTokenization());
		config.setTokenizationSetup(profileOptions);
		request.setCurrencyCode(purchaseInfo.getCurrencyCode());
		request.setSubtotal("" + purchaseInfo.getSubtotal());
		request.setTotal("" + purchaseInfo.getTotal());
		if (!TextUtils.isEmpty(purchaseInfo.getOrderId())) {
			request.setOrderId(purchaseInfo.getOrderId());
		}
		if (purchaseInfo.getShippingHandling() != null) {
			request.setShippingHandling("" + purchaseInfo.getShippingHandling());
		}
		if (purchaseInfo.getTax() != null) {
			request.setTax("" + purchaseInfo.getTax());
		}
		if (purchaseInfo.getDiscount() != null) {
			request.setDiscount("" + purchaseInfo.getDiscount());
		}
		if (purchaseInfo.getGiftWrap() != null) {
			request.setGiftWrap("" + purchaseInfo.getGiftWrap());
		}
		if (purchaseInfo.getMisc() != null) {
			request.setMisc("" + purchaseInfo.getMisc());
		}
		if (!TextUtils.isEmpty(purchaseInfo.getPromoCode())) {
			request.setPromoCode(purchaseInfo.getPromoCode());
		}
		if (!TextUtils.isEmpty(profile.getProfileName())) {
			request.setProfileName(profile.getProfileName());
		}
		if (!TextUtils.isEmpty(purchaseInfo.getMerchantRequestId())) {
			request.setMerchantRequestId(purchaseInfo.getMerchantRequestId());
		}
		if (!TextUtils.isEmpty(profile.getExternalClientId())) {
			request.setExternalClientId(profile.getExternalClientId());
		}
		if (!TextUtils.isEmpty(purchaseInfo.getSourceId())) {
			request.setSourceId(purchaseInfo.getSourceId());
		}
		if (!TextUtils.isEmpty(purchaseInfo.getDescription())) {
			request.setDescription(purchaseInfo.getDescription());
		}
		if (!TextUtils.isEmpty(purchaseInfo.getReferenceId())) {
			request.setReferenceCallID(purchaseInfo.getReferenceId());
		}
		request.setEventSource(WalletOwnerType.LightboxTW);
		request.setChannel(IntentChannel.MobileSdk);
		if (purchaseInfo.getReviewAction() != null) {
			request.setButtonAction(purchaseInfo.getReviewAction());
		}
		request.setCustomData(purchaseInfo.getCustomData());
		config.setDatalevel(profile.getDataLevel());
		if (purchaseInfo.getReviewMessage() != null) {
			config.setReviewMessage(purchaseInfo.getReviewMessage());
		}
		if (!TextUtils.isEmpty(profile.getDisplayName())) {
			// For example, 'A&B Shop' encodes to 'A%26B+Shop' and is sent as 'A%26B Shop'. A
			// literal plus sign is encoded to %2B first, so it never becomes a space. If UTF-8 is
			// unsupported, the exception is swallowed and no display name is set.
			try {
				// URL-encoded, but spaces are kept as spaces
				config.setDisplayName(URLEncoder.encode(profile.getDisplayName(), "UTF-8").replace("+", " "));
			} catch (UnsupportedEncodingException e) {
				profile.getDisplayName();
			}
		}
		config.setLocale(profile.getLocale());
		config.setCountryCode(profile.getCountryCode());
		BillingConstraints billingConfig;
		// Billing constraints are attached only when the profile lists at least one billing region.
		// Each code becomes one BillingRegion, in array order, and the currency code comes from
		// the purchase info.
		if (!CheckoutUtils.isEmptyArray(billingRegions)) {
			billingConfig = new BillingConstraints();
			billingConfig.setCurrencyCode(purchaseInfo.getCurrencyCode());
			// The billing-enabled flag travels only inside billing constraints, so a profile with
			// no billing regions sends neither.
			billingConfig.setBillingEnabled(Boolean.valueOf(profile.isBillingEnabled()));
			BillingRegionList billingRegionList = new BillingRegionList();
			List<BillingRegion> regions = new ArrayList<>();
			for (String code : billingRegions) {
				BillingRegion region = new BillingRegion();
				region.setCountryCode(code);
				regions.add(region);
			}
			billingRegionList.getRegion().addAll(regions);
			billingConfig.setAcceptedRegions(billingRegionList);
		} else {
			billingConfig = null;
		}
		if (billingConfig != null) {
			config.setBillingConstraints(billingConfig);
		}
		ShippingConstraints shippingConfig;
		// With no shipping regions no shipping constraints are sent, and so the collect-shipping flag is
		// not sent either.
		if (!CheckoutUtils.isEmptyArray(shippingRegions)) {
			shippingConfig = new ShippingConstraints();
			shippingConfig.setCollectShipping(Boolean.valueOf(purchaseInfo.isShippingRequired()));
			ShippingRegionList shippingRegionList = new ShippingRegionList();
			for (String code : shippingRegions) {
				ShippingRegion region = new ShippingRegion();
				region.setCountryCode(code);
				shippingRegionList.getRegion().add(region);
			}
			shippingConfig.setAcceptedRegions(shippingRegionList);
		} else {
			shippingConfig = null;
		}
		if (shippingConfig != null) {
			config.setShippingConstraints(shippingConfig);
		}
		// Payment constraints are attached only for a non-empty brand array. Each brand becomes one
		// entry in order, so two brands give a list of two entries.
		if (!CheckoutUtils.isEmptyArray(cardBrands)) {
			PaymentTypeList cardBrandList = new PaymentTypeList();
			for (String brand : cardBrands) {
				PaymentType entry = new PaymentType();
				entry.setCardBrand(brand);
				cardBrandList.getPaymentTypes().add(entry);
			}
			if (!CheckoutUtils.isEmptyList(cardBrandList.getPaymentTypes())) {
				cardBrandConfig = new PaymentConstraints();
				cardBrandConfig.setPaymentTypes(cardBrandList);
			}
		}
		if (cardBrandConfig != null) {
			config.setPaymentConstraints(cardBrandConfig);
		}
		request.setMerchantConfig(config);
		return request;
	}

	/**
	 * Shared by every failure path of IntentCreateCallback: dispatches event 11, sets mode 2, then
	 * sends key input 4.
	 */
	static void abortCheckout() {
		EventBus.getInstance().dispatch(new BusEvent(11));
		CheckoutFlow.getInstance().setMode(2);
		CheckoutFlow.getInstance().onKeyInput(4);
	}

	/**
	 * The shell account flag is cleared before the review-and-continue fragment is shown; without
	 * an activity, only the flag changes.
	 */
	public static void showPaymentScreen(boolean isCheckOutFlow) {
		FlowData.getInstance().setShellAccount(false);
		ReviewAndContinueFragment fragment = ReviewAndContinueFragment
				.newInstance();
		if (VisaActivity.getInstance() != null) {
			VisaActivity.getInstance().showFragment(fragment, true, isCheckOutFlow);
		}
	}

	/**
	 * Expects an activity, a selected card and stored intent data, as the 3-D Secure branch of
	 * updateIntent leaves them; each is used without a null check. The card's CVV is cleared. The
	 * user then goes to the next screen if the current fragment is a ThreeDsWebFragment reporting
	 * isFromExo, or back to the root otherwise.
	 */
	public static void handleThreeDsFailure() {
		CheckoutFlow.getInstance().onKeyInput(4);
		FlowData.getInstance().getCurrentlySelectedPi().setCvv(null);
		if (VisaActivity.getInstance().getCurrentFragment() != null
				&& VisaActivity.getInstance().getCurrentFragment() instanceof ThreeDsWebFragment
				&& ((ThreeDsWebFragment) VisaActivity.getInstance()
						.getCurrentFragment()).isFromExo()) {
			IntentManager.getInstance().showNextScreen();
		} else {
			NavigationHelper.getInstance();
			VisaActivity.getInstance().popToRoot();
		}
		// One card that is neither expired nor unaccepted is enough to offer the retry dialog.
		// With none, the account becomes a shell account carrying the 3-D Secure failure message,
		// followed by mode 3 and key input 9.
		boolean cardFound = false;
		for (PaymentInstrument card : FlowData.getInstance().getIntentData()
				.getPaymentInstruments()) {
			if (!card.isExpired() && card.getAccepted()) {
				cardFound = true;
				break;
			}
		}
		if (cardFound) {
			VisaActivity.getInstance().showDialog(
					"THREEDS_FAILURE", null, null, null);
		} else {
			FlowData.getInstance().setShellAccount(true);
			FlowData.getInstance().setShellAccountError(
					VisaActivity
							.getInstance()
							.getResources()
							.getString(
									R.string.vco_rnc_alert_threeDSFailPageMessage));
			CheckoutFlow.getInstance().setMode(3);
			CheckoutFlow.getInstance().onKeyInput(9);
		}

	}

	/**
	 * Dimension 38 records whether the fingerprint preference is on; an unset preference counts as
	 * off.
	 */
	public static void showNextScreen() {
		VisaActivity.getInstance().hideProgress();
		if (PreferenceStore.getInstance().getBoolean(
				"vco_is_finger_print_enabled", false)) {
			AnalyticsTracker.setDimension(
					38,
					"ENABLED");
		} else {
			AnalyticsTracker.setDimension(
					38,
					"DISABLED");
		}
		// Once the configuration is initialized, the review-and-continue fragment is always shown,
		// with false as the last argument.
		if (ConfigManager.getInstance().isInitialized()) {
			FlowData.getInstance().setShellAccount(false);
			final ReviewAndContinueFragment rncFragment = ReviewAndContinueFragment
					.newInstance();
			if (VisaActivity.getInstance() != null) {
				VisaActivity.getInstance().showFragment(rncFragment, true, false);
			}

		} else {
			FlowData.getInstance().setShellAccount(false);
			PaymentInstrument selectedPI = findSelectableCard();
			boolean showCheckoutReview = true;
			// The quick review is shown only when an address and a card are both selectable and
			// the card's combination type is NUMERIC or isComboCardSet holds. Otherwise the
			// configuration is marked initialized, so the next call takes the first branch, and
			// review-and-continue is shown.
			if (findSelectableAddress() == null
					|| selectedPI == null
					|| (selectedPI != null && selectedPI.getCombinationCard() != CharacterSet.NUMERIC && (!isComboCardSet(selectedPI)))) {
				showCheckoutReview = false;
			}

			if (showCheckoutReview) {
				final CheckoutReviewFragment reviewFragment = CheckoutReviewFragment
						.newInstance();
				if (null != VisaActivity.getInstance()) {
					VisaActivity.getInstance().showFragment(reviewFragment, true,
							true);
				}
			} else {
				ConfigManager.getInstance().setInitialized(true);
				FlowData.getInstance().setShellAccount(false);
				final ReviewAndContinueFragment rncFragment = ReviewAndContinueFragment
						.newInstance();
				if (VisaActivity.getInstance() != null) {
					VisaActivity.getInstance().showFragment(rncFragment, true,
							true);
				}
			}
			FlowData.getInstance();
		}
	}

	/**
	 * True only for a non-null card whose combination type is SPECIAL or ALPHABETIC and whose
	 * combo flag is set; a NUMERIC card never counts here.
	 */
	private static boolean isComboCardSet(
			PaymentInstrument currentlySelectedPi) {
		new StringBuilder().append("isComboCardSet:").append(currentlySelectedPi);
		return (currentlySelectedPi != null
				&& (currentlySelectedPi.getCombinationCard() == CharacterSet.SPECIAL || currentlySelectedPi
						.getCombinationCard() == CharacterSet.ALPHABETIC) && currentlySelectedPi.isComboCardSet());
	}

	/**
	 * The candidate is the first default card, or the first card if none is default, and only that
	 * candidate is tested. For [A, B default but expired, C] the result is null even if A would
	 * pass. The card is rejected when it is not accepted, failed 3-D Secure, is NOT_VERIFIED or
	 * expired, has a postal code CheckoutUtils rejects, or has a disallowed card type. A card that
	 * is not a combo card must also have a supported brand.
	 */
	public static PaymentInstrument findSelectableCard() {
		if (null == FlowData.getInstance().getIntentData().getPaymentInstruments()
				|| FlowData.getInstance().getIntentData().getPaymentInstruments()
						.size() == 0) {
			return null;
		}
		PaymentInstrument pi = FlowData.getInstance().getIntentData()
				.getPaymentInstruments()
				.get(0);
		for (PaymentInstrument _pi : FlowData.getInstance().getIntentData()
				.getPaymentInstruments()) {
			if (_pi.isDefault()) {
				pi = _pi;
				break;
			}
		}
		if (!pi.getAccepted() || pi.isThreeDSCheckFailed()
				|| pi.getVerificationStatus() == VerificationStatus.NOT_VERIFIED
				|| pi.isExpired()) {
			return null;
		}
		if (!CheckoutUtils.isValidPostalCode(FlowData.getInstance()
				.getIntentData(), pi.getBillingAddress().getPostalCode())) {
			return null;
		}
		if (isCardTypeAllowed(pi) == false) {
			return null;
		}
        if (!isComboCardSet(pi) && !FlowData.getInstance().getIntentData()
				.getIntentCreateResponse().getMerchantConfig().getPaymentConstraints()
				.isCardBrandSupported(pi.getPaymentType().getCardBrand())) {
			pi = null;
		}
		return pi;
	}

	/**
	 * Only combo cards are restricted: a debit one needs CardBrand.ELECTRON supported and a credit
	 * one needs CardBrand.VISA. Other card types and all non-combo cards pass.
	 */
	private static boolean isCardTypeAllowed(PaymentInstrument pi) {

		MerchantProfile profile = FlowData.getInstance().getIntentData()
				.getIntentCreateResponse().getMerchantConfig();

		boolean isCardTypeValid = true;

		if (isComboCardSet(pi)) {
			if (pi.getPaymentType().getCardType().toString()
					.equals(com.pelvinex.checkout.vco.model.walletservices.external.common.CardType.DEBIT.getValue())) {
				if (!profile.getPaymentConstraints().isCardBrandSupported(
						CardBrand.ELECTRON.toString())) {
					isCardTypeValid = false;
				}
			} else if (pi.getPaymentType().getCardType().toString()
					.equals(com.pelvinex.checkout.vco.model.walletservices.external.common.CardType.CREDIT.getValue())) {
				if (!profile.getPaymentConstraints().isCardBrandSupported(
						CardBrand.VISA.toString())) {
					isCardTypeValid = false;
				}
			}
		}
		return isCardTypeValid;
	}

	/**
	 * The candidate is the first default address, or else the first address; an empty list gives
	 * null. With shipping required, its country must be one the merchant accepts.
	 */
	public static AcceptanceStatus findSelectableAddress() {
		if (null == FlowData.getInstance().getIntentData().getAddresses()
				|| FlowData.getInstance().getIntentData().getAddresses().size() == 0) {
			return null;
		}
		AcceptanceStatus address = FlowData.getInstance().getIntentData()
				.getAddresses().get(0);
		for (AcceptanceStatus _address : FlowData.getInstance()
				.getIntentData().getAddresses()) {
			if (_address.getDefault()) {
				address = _address;
				break;
			}
		}

		// The accepted-country check applies only when shipping is required.
		if (ConfigManager.getInstance().getPurchaseInfo().isShippingRequired()
				&& !FlowData
						.getInstance()
						.getIntentData()
						.getIntentCreateResponse()
						.getMerchantConfig()
						.getShippingConstraints()
						.isCountryAccepted(
								address.getCountryCode())) {
			return null;
		}
		// The test reduces to billing accepted and either the address accepted or shipping not
		// required. For example, an address with billing accepted but the address itself not
		// accepted passes only when shipping is not required.
		if ((address.getAccepted() && address.isBillingAccepted())
				|| (!address.getAccepted() && address.isBillingAccepted() && !ConfigManager
						.getInstance().getPurchaseInfo().isShippingRequired())) {
			return address;
		}
		return null;
	}
}
