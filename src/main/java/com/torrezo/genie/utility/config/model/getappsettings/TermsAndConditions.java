/*
 * Gson model for the TermsAndConditions block, holding only its boxed Mode number.
 */
package com.torrezo.genie.utility.config.model.getappsettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TermsAndConditions {
    @SerializedName("Mode")
    @Expose
    private Integer mode;
}
