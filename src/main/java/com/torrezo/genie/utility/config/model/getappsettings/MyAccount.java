/*
 * Gson model for the MyAccount block, holding the EnableMyPaymentsApp and EnableMyPaymentsSite
 * flags. Both are parsed, but no getter exposes them.
 */
package com.torrezo.genie.utility.config.model.getappsettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyAccount {

    @SerializedName("EnableMyPaymentsApp")
    @Expose
    private Boolean enableMyPaymentsApp;
    @SerializedName("EnableMyPaymentsSite")
    @Expose
    private Boolean enableMyPaymentsSite;

}
