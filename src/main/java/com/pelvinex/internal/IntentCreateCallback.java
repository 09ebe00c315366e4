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

    private IntentManager intentManager;
    private FlowData flowData;

    IntentCreateCallback(IntentManager intentManager, FlowData flowData) {
        this.intentManager = intentManager;
        this.flowData = flowData;
    }

    @Override
    public final void a(ApiResponse<IntentCreateResponse> response) {
        super.a(response);
        // Event 7 is dispatched for every response, before the body is checked.
        EventBus.clearPending().dispatch(
                new BusEvent(7));
        IntentCreateResponse intentData = response.getBody();
        // A null body, or a body carrying an error, aborts checkout just like an error response
        // does.
        if (intentData != null && intentData.getError() == null) {
            IntentData id = new IntentData(intentData);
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
                            .isEmpty(PreferenceStore.getInstance().getString2("vco_rememberedUsername", null));
                    if (isUserNamePresent
                            && brand.equals(CardBrand.VISA.toString())) {
                        new ImageRequest.Builder<>()
                                .setUrl(uri)
                                .intoWithCallback(new LoadCallback(sdkConfig, context));
                    }
                }
            } else {
                SdkConfig sdkConfig = SdkConfig.getInstance();
                final Context context = intentManager.getContext();
                CardArtHelper.clearCardArt(context);
                CardArtHelper.clearCardArtCache(context);
            }

            // A missing or empty shipping region list is replaced with the default country list.
            // Billing regions and card types below get their own defaults in the same way.
            if (id.getIntentCreateResponse().getMerchantConfig()
                    .getShippingConfig() == null
                    || id.getIntentCreateResponse().getMerchantConfig()
                    .getShippingConfig().getRegionList().getItems()
                    .size() == 0) {
                id.getIntentCreateResponse()
                        .getMerchantConfig()
                        .setDefaultConfig(CheckoutUtils.buildDefaultCountryList());
            }
            if (id.getIntentCreateResponse().getMerchantConfig()
                    .getBillingConfig() == null
                    || id.getIntentCreateResponse().getMerchantConfig()
                    .getBillingConfig().getRegionList().getItems()
                    .size() == 0) {
                id.getIntentCreateResponse()
                        .getMerchantConfig()
                        .setDefaultConfig(
                                CheckoutUtils.buildDefaultCountryEntries());
            }
            if (id.getIntentCreateResponse().getMerchantConfig()
                    .getCardConfig() == null
                    || (id.getIntentCreateResponse().getMerchantConfig()
                    .getCardConfig().getCardTypes() != null && id
                    .getIntentCreateResponse().getMerchantConfig()
                    .getCardConfig().getCardTypes().getItems()
                    .size() == 0)) {
                id.getIntentCreateResponse()
                        .getMerchantConfig()
                        .setDefaultConfig(CheckoutUtils.buildDefaultCardTypes());
            }

            // Copies each address id into its region code, then moves the last address flagged
            // default to index 0. For example, [A, B*, C*] becomes [C*, A, B*].
            AcceptanceStatus defaultAddress = null;
            int counter = 0, indexToMove = 0;
            for (AcceptanceStatus address : id.getAddresses()) {
                address.setRegionCode(address.getId());
                if (address.isDefault()) {
                    indexToMove = counter;
                    defaultAddress = address;
                }

                counter++;
            }
            if (defaultAddress != null) {
                id.getAddresses().remove(indexToMove);
                id.getAddresses().add(0, defaultAddress);
            }
            // Stored before the instruments are reordered. The reordering below changes the list
            // through flowData.
            flowData.setIntentData(id);

            if (flowData.getIntentData() != null
                    && flowData.getIntentData().getPaymentInstruments() != null
                    && flowData.getIntentData().getPaymentInstruments().size() > 0) {

                // Stops at the first default instrument and moves it to index 0, so [A, B*, C]
                // becomes [B*, A, C]. The list is written back to the create response. Event 18
                // records whether a default existed.
                List<PaymentInstrument> pis = flowData.getIntentData().getPaymentInstruments();

                PaymentInstrument defaultPI = null;
                int i = 0, indexToMoveForPI = 0;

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
                    AnalyticsTracker.getInstance().trackEvent(18, "True");
                    pis.remove(indexToMoveForPI);
                    pis.add(0, defaultPI);
                    flowData.getIntentData().getIntentCreateResponse()
                            .setPaymentInstrument(pis);

                } else {
                    AnalyticsTracker.getInstance().trackEvent(18, "False");
                }

            }
			/*
			 * No cards outside the sign-up flow: treat the account as a shell
			 * account
			 */

            if (!FlowData.getInstance().isSignUpFlow() &&
                    CheckoutUtils.isEmptyList(id.getPaymentInstruments())) {

                // Key input 30 is sent only when shipping is collected and the response has no
                // shipping address. Otherwise 9 is sent. Accounts with cards, or in the sign-up
                // flow, get 4.
                flowData.setShellAccount(true);
                if (VisaActivity.getInstance() != null) {
                    VisaActivity.getInstance().hideProgress();
                }
                if (ConfigManager.getInstance().getPurchaseInfo()
                        .isCollectShipping()) {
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
            // Queued only for a usable body, after the navigation input has been sent.
            CampaignManager.getInstance().queueCampaignEvent(
                    "SET_INTENT",
                    intentData.getIntentId(), "");
        } else {
            String tag = IntentManager.TAG;
            IntentManager.abortCheckout();
        }
    }

    @Override
    public final void b(ApiResponse<IntentCreateResponse> errorResponse) {
        super.b(errorResponse);
        // Every error response aborts checkout.
        IntentManager.abortCheckout();
    }

}
