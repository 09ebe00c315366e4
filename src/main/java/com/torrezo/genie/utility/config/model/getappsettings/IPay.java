/*
 * Gson model for the IPay payments block, with two boxed flags, Enabled and MobileEnabled, and no
 * getters.
 */
package com.torrezo.genie.utility.config.model.getappsettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IPay {

    @SerializedName("Enabled")
    @Expose
    private Boolean enabled;
    @SerializedName("MobileEnabled")
    @Expose
    private Boolean mobileEnabled;

}
