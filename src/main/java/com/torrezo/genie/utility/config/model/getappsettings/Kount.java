/*
 * Gson model for the Kount payments block, holding its Enabled flag and merchant ID. Both stay
 * null when their keys are absent from the JSON.
 */
package com.torrezo.genie.utility.config.model.getappsettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Kount {

    @SerializedName("Enabled")
    @Expose
    private Boolean enabled;
    @SerializedName("MerchantID")
    @Expose
    private String merchantID;

    public String getMerchantID() {
        return merchantID;
    }

    public Boolean getEnabled() {
        return enabled;
    }
}
