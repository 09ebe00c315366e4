/*
 * Checks the server's list of supported Android SDK versions and records the result as step 2 on
 * the core.
 */
package com.pelvinex.internal;

import com.pelvinex.checkout.vco.response.SdkVersionResponse;

final class SdkVersionCallback extends ResponseCallback<SdkVersionResponse> {
    private VisaCheckoutCore core;

    SdkVersionCallback(VisaCheckoutCore core) {
        this.core = core;
    }

    @Override
    public final void onSuccess(ApiResponse<SdkVersionResponse> response) {
        super.onSuccess(response);
        SdkVersionResponse versionResponse = response.getBody();
        StringBuilder message = new StringBuilder(">onSuccess: doSdkVersionsSupportedCall ");
        message.append(response.getStatus());
        // Passes only when the Android list of supported versions contains "5.5.2", this SDK's
        // version; otherwise pending is set and step 2 fails.
        if (versionResponse != null && versionResponse.getAndroid() != null && versionResponse.getAndroid().getItems() != null && versionResponse.getAndroid().getItems().contains("5.5.2")) {
            this.core.setStep(2, true);
        } else {
            VisaCheckoutCore.setPending(true);
            this.core.setStep(2, false);
        }

    }

    @Override
    public final void onFailure(ApiResponse<SdkVersionResponse> response) {
        super.onFailure(response);
        // A failed request still passes step 2, so a failed version lookup alone does not stop
        // initialization.
        this.core.setStep(2, true);
    }
}
