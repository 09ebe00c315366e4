/*
 * Gson model for the BrainTree payments block. It parses the environment, merchant ID, PayPal
 * flags and workflow number, but only the two PayPal flags have getters.
 */
package com.torrezo.genie.utility.config.model.getappsettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrainTree {
    @SerializedName("Environment")
    @Expose
    private String environment;
    @SerializedName("MerchantID")
    @Expose
    private String merchantID;
    @SerializedName("PayPalEnabled")
    @Expose
    private Boolean payPalEnabled;
    /**
     * Primitive boolean, so a missing key reads as false, not as null like payPalEnabled.
     */
    @SerializedName("PayPalCreditEnabled")
    @Expose
    private boolean paypalCreditEnabled;
    @SerializedName("PayPalWorkflow")
    @Expose
    private Integer payPalWorkflow;

    public Boolean getPayPalEnabled() {
        return payPalEnabled;
    }

    public boolean getPaypalCreditEnabled() {
        return paypalCreditEnabled;
    }

}
