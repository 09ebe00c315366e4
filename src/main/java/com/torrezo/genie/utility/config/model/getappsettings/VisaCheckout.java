/*
 * Gson model for the VisaCheckout payments block, holding its Enabled flag, API key, API URL and
 * provider type number, each with a getter. The boxed flag and the strings stay null when their
 * keys are absent.
 */
package com.torrezo.genie.utility.config.model.getappsettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisaCheckout {

    @SerializedName("Enabled")
    @Expose
    private Boolean visaCheckoutEnabled;
    @SerializedName("APIKey")
    @Expose
    private String visaCheckoutApiKey;
    @SerializedName("APIUrl")
    @Expose
    private String visaCheckoutApiUrl;
    /**
     * Primitive int, so a missing ProviderType reads as 0 rather than null.
     */
    @SerializedName("ProviderType")
    @Expose
    private int visaCheckoutProviderType;

    public Boolean getVisaCheckoutEnabled() {
        return visaCheckoutEnabled;
    }

    public String getVisaCheckoutApiKey() {
        return visaCheckoutApiKey;
    }

    public String getVisaCheckoutApiUrl() {
        return visaCheckoutApiUrl;
    }

    public int getVisaCheckoutProviderType() {
        return visaCheckoutProviderType;
    }

}
