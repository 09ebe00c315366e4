/*
 * Handles the reply to an intent prefetch request by refreshing card art only. For a usable body
 * the stored art is cleared and then reloaded when the brand matches, an image URL exists and a
 * user name is remembered; otherwise the art and its cache are both cleared. Unlike
 * IntentCreateCallback, it stores nothing in FlowData and never navigates or aborts, on success or
 * on failure.
 */
package com.pelvinex.internal;

import android.content.Context;
import android.text.TextUtils;

import com.pelvinex.checkout.vco.response.walletservice.IntentCreateResponse;

/**
 * Implements callback for intent prefetch requests.
 */
final class IntentPrefetchCallback extends ResponseCallback<IntentCreateResponse> {

    /**
     * Source of the Context for the card art calls.
     */
    private IntentManager intentManager;

    IntentPrefetchCallback(IntentManager intentManager) {
        this.intentManager = intentManager;
    }

    @Override
    public final void onSuccess(ApiResponse<IntentCreateResponse> response) {
        super.onSuccess(response);
        IntentCreateResponse intentData = response.getBody();
        if (intentData != null && intentData.getErrorResponse() == null) {
            new IntentData(intentData);
            // Cleared for every usable reply before the brand is examined.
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
                    // Loading needs both the case-insensitive brand test above and a
                    // case-sensitive match against CardBrand.VISA.toString(), plus a remembered
                    // user name.
                    if (isUserNamePresent
                            && brand.equals(CardBrand.VISA.toString())) {
                        new ImageRequest.Builder<>()
                                .url(uri)
                                .into(new LoadCallback(sdkConfig, context));
                    }
                }
            } else {
                SdkConfig sdkConfig = SdkConfig.getInstance();
                final Context context = intentManager.getContext();
                CardArtHelper.clearCardArt(context);
                CardArtHelper.clearCardArtCache(context);
            }
        } else {
            String tag = IntentManager.TAG;
        }
    }

    @Override
    public final void onFailure(ApiResponse<IntentCreateResponse> errorResponse) {
        // A failure gets only the base handling; checkout is not aborted.
        super.onFailure(errorResponse);
    }

}
