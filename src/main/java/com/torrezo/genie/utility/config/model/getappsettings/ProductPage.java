/*
 * Gson model for the ProductPage block, holding a ViewMode number and the
 * EnableEnteredSaleItemEvent flag, with no getters.
 */
package com.torrezo.genie.utility.config.model.getappsettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductPage {
    @SerializedName("ViewMode")
    @Expose
    private Integer viewMode;

    @SerializedName("EnableEnteredSaleItemEvent")
    @Expose
    private Boolean enableEnteredSaleItemEvent;
}
