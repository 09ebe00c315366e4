/*
 * Gson model for the PayPal payments block, holding its Enabled flag, which is null when absent.
 */
package com.torrezo.genie.utility.config.model.getappsettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayPal {

    @SerializedName("Enabled")
    @Expose
    private Boolean enabled;

    public Boolean getEnabled() {
        return enabled;
    }
}
