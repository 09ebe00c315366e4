/*
 * Handles the reply to an intent create request. A usable body is wrapped in IntentData, and
 * merchant constraints missing from it are filled with defaults. The default address and the
 * default payment instrument are moved to the front, and the result is stored in the shared
 * FlowData before the checkout flow is advanced with a key input. Card art is cleared on every
 * usable reply and reloaded only for a matching brand with an image URL and a remembered user
 * name. A null body, a body carrying an error response, or a failed request all end in
 * IntentManager.abortCheckout.
 */
package com.pelvinex.internal;

import android.content.Context;
import android.text.TextUtils;

import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.vco.model.walletservices.external.common.AcceptanceStatus;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentInstrument;
import com.pelvinex.checkout.vco.response.walletservice.IntentCreateResponse;

import java.util.Iterator;
import java.util.List;

/**
 * Implements callback for intent create requests.
 */
final class IntentCreateCallback extends ResponseCallback<IntentCreateResponse> {

    /**
     * Supplies the Context for the card art calls; set once by the constructor.
     */
    private IntentManager intentManager;
    /**
     * Receives the built IntentData and the shell account flag; IntentManager passes the FlowData
     * singleton here.
     */
    private FlowData flowData;

    IntentCreateCallback(IntentManager intentManager, FlowData flowData) {
        this.intentManager = intentManager;
        this.flowData = flowData;
    }

    @Override
    public final void onSuccess(ApiResponse<IntentCreateResponse> response) {
        // The base handling runs first, and event 7 is dispatched for every reply, usable or not.
        super.onSuccess(response);
        EventBus.getInstance().dispatch(
                new BusEvent(7));
        IntentCreateResponse intentData = response.getBody();
        if (intentData != null && intentData.getErrorResponse() == null) {
            IntentData id = new IntentData(intentData);
            // Stored card art is cleared before the brand is examined, whatever the reply
            // contains.
            CardArtHelper.clearCardArt(intentManager.getContext());
            boolean isVisaCard = intentData.getCardArt() != null
                    && !TextUtils.isEmpty(intentData.getCardArt()
                    .getBrand())
                    && intentData.getCardArt().getBrand()
                    .equalsIgnoreCase("visa");
            boolean isURLAvaible = intentData.getCardArt() != null
                    && intentData.getCardArt().getImageUrl() != null;
            if (isVisaCard && isURLAvaible) {
                SdkConfig sdkConfig = SdkConfig.getInstance();
                final Context context = intentManager.getContext();
                final String uri = intentData.getCardArt().getImageUrl();
                final String brand = intentData.getCardArt().getBrand();

                if (context != null && !TextUtils.isEmpty(uri)) {
                    FlowData.getInstance();
                    final boolean isUserNamePresent = !TextUtils
                            .isEmpty(PreferenceStore.getInstance().getString("vco_rememberedUsername", null));
                    // The image is fetched only when a user name is remembered and the brand
                    // matches CardBrand.VISA.toString() exactly. Unlike the case-insensitive test
                    // above, this check is case-sensitive, so a brand that passed only by ignoring
                    // case is not loaded.
                    if (isUserNamePresent
                            && brand.equals(CardBrand.VISA.toString())) {
                        new ImageRequest.Builder<>()
                                .url(uri)
                                .into(new LoadCallback(sdkConfig, context));
                    }
                }
            } else {
                // Without a matching brand and URL, both the card art and its cache are cleared.
                SdkConfig sdkConfig = SdkConfig.getInstance();
                final Context context = intentManager.getContext();
                CardArtHelper.clearCardArt(context);
                CardArtHelper.clearCardArtCache(context);
            }

            // Merchant constraints are patched in place: shipping and billing fall back to
            // CheckoutUtils defaults when absent or when they list no accepted regions.
            if (id.getIntentCreateResponse().getMerchantConfig()
                    .getShippingConstraints() == null
                    || id.getIntentCreateResponse().getMerchantConfig()
                    .getShippingConstraints().getAcceptedRegions().getRegion()
                    .size() == 0) {
                id.getIntentCreateResponse()
                        .getMerchantConfig()
                        .setShippingConstraints(CheckoutUtils.buildDefaultCountryList());
            }
            if (id.getIntentCreateResponse().getMerchantConfig()
                    .getBillingConstraints() == null
                    || id.getIntentCreateResponse().getMerchantConfig()
                    .getBillingConstraints().getAcceptedRegions().getRegion()
                    .size() == 0) {
                id.getIntentCreateResponse()
                        .getMerchantConfig()
                        .setBillingConstraints(
                                CheckoutUtils.buildDefaultCountryEntries());
            }
            // Payment constraints fall back to default card types when absent, or when a payment
            // type list exists but is empty; present constraints with a null type list are kept as
            // they are.
            if (id.getIntentCreateResponse().getMerchantConfig()
                    .getPaymentConstraints() == null
                    || (id.getIntentCreateResponse().getMerchantConfig()
                    .getPaymentConstraints().getPaymentTypes() != null && id
                    .getIntentCreateResponse().getMerchantConfig()
                    .getPaymentConstraints().getPaymentTypes().getPaymentTypes()
                    .size() == 0)) {
                id.getIntentCreateResponse()
                        .getMerchantConfig()
                        .setPaymentConstraints(CheckoutUtils.buildDefaultCardTypes());
            }

            // Every address gets its addressId copied from its id. If several addresses are marked
            // default, the last one wins because the loop never breaks. For example, [A, B
            // default, C] becomes [B, A, C] by removing index 1 and inserting at 0.
            AcceptanceStatus defaultAddress = null;
            int counter = 0, indexToMove = 0;
            for (AcceptanceStatus address : id.getAddresses()) {
                address.setAddressId(address.getId());
                if (address.getDefault()) {
                    indexToMove = counter;
                    defaultAddress = address;
                }

                counter++;
            }
            if (defaultAddress != null) {
                id.getAddresses().remove(indexToMove);
                id.getAddresses().add(0, defaultAddress);
            }
            // Stored before the instrument reordering below, which reads the list back through
            // flowData and so edits the stored object.
            flowData.setIntentData(id);

            if (flowData.getIntentData() != null
                    && flowData.getIntentData().getPaymentInstruments() != null
                    && flowData.getIntentData().getPaymentInstruments().size() > 0) {

                List<PaymentInstrument> pis = flowData.getIntentData().getPaymentInstruments();

                PaymentInstrument defaultPI = null;
                int i = 0, indexToMoveForPI = 0;

                // Unlike the address loop, this loop stops at the first default instrument. With
                // no default, dimension 18 is set to False and the order is left alone; otherwise
                // the reordered list is also written back into the create response.
                for (Iterator<PaymentInstrument> iterator = pis.iterator(); iterator.hasNext(); ) {
                    PaymentInstrument paymentInstrument = iterator.next();
                    if (paymentInstrument.isDefault()) {
                        defaultPI = paymentInstrument;
                        indexToMoveForPI = i;
                        break;
                    }
                    i++;
                }
                if (defaultPI != null) {
                    AnalyticsTracker.setDimension(18, "True");
                    pis.remove(indexToMoveForPI);
                    pis.add(0, defaultPI);
                    flowData.getIntentData().getIntentCreateResponse()
                            .setPaymentInstrument(pis);

                } else {
                    AnalyticsTracker.setDimension(18, "False");
                }

            }
			/*
			 * No cards outside the sign-up flow: treat the account as a shell
			 * account
			 */

            if (!FlowData.getInstance().isSignUpFlow() &&
                    CheckoutUtils.isEmptyList(id.getPaymentInstruments())) {

                // Reached only outside the sign-up flow with no payment instruments. Key input 9
                // follows when shipping is not required or a shipping address exists, and 30 when
                // shipping is required but none exists. A reply with cards, or any sign-up flow,
                // gives key input 4.
                flowData.setShellAccount(true);
                if (VisaActivity.getInstance() != null) {
                    VisaActivity.getInstance().hideProgress();
                }
                if (ConfigManager.getInstance().getPurchaseInfo()
                        .isShippingRequired()) {
                    if (id.getIntentCreateResponse().getShippingAddress()
                            != null && id.getIntentCreateResponse()
                            .getShippingAddress().size() > 0) {
                        CheckoutFlow.getInstance().onKeyInput(9);
                    } else {
                        CheckoutFlow.getInstance()
                                .onKeyInput(30);
                    }
                } else {
                    CheckoutFlow.getInstance().onKeyInput(9);
                }
            } else {
                CheckoutFlow.getInstance().onKeyInput(4);
            }
            // Queued with the intent id for every usable reply, after the key input has been sent.
            CampaignManager.getInstance().queueCampaignEvent(
                    "SET_INTENT",
                    intentData.getIntentId(), "");
        } else {
            String tag = IntentManager.TAG;
            // A null body, or one carrying an error response, aborts checkout with the same steps
            // as a failed request.
            IntentManager.abortCheckout();
        }
    }

    /**
     * A failed request aborts checkout after the base failure handling.
     */
    @Override
    public final void onFailure(ApiResponse<IntentCreateResponse> errorResponse) {
        super.onFailure(errorResponse);
        IntentManager.abortCheckout();
    }

}
