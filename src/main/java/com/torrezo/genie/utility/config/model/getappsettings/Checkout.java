/*
 * Gson model for the Checkout settings block, holding view numbers, provider IDs, feature flags
 * and a nested TermsAndConditions. It declares no getters.
 */
package com.torrezo.genie.utility.config.model.getappsettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Checkout {

    @SerializedName("AppView")
    @Expose
    private Integer appView;
    @SerializedName("SiteView")
    @Expose
    private Integer siteView;
    /**
     * Every field uses a boxed type, so each one stays null when its key is missing from the JSON.
     */
    @SerializedName("RoktID")
    @Expose
    private String roktID;
    @SerializedName("PcaID")
    @Expose
    private String pcaID;
    @SerializedName("PhoneVerificationEnabled")
    @Expose
    private Boolean phoneVerificationEnabled;
    @SerializedName("AddressSuggestionEnabled")
    @Expose
    private Boolean addressSuggestionEnabled;
    @SerializedName("PickupPointsServiceID")
    @Expose
    private String pickupPointsServiceID;
    @SerializedName("ShowAuthToLeave")
    @Expose
    private Boolean showAuthToLeave;
    @SerializedName("TermsAndConditions")
    @Expose
    private TermsAndConditions termsAndConditions;

}
