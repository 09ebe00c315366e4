/*
 * Gson model for the Shop block, holding the MaxMainSales number and the MainSalesOnly flag, with
 * no getters.
 */
package com.torrezo.genie.utility.config.model.getappsettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Shop {
    @SerializedName("MaxMainSales")
    @Expose
    private Integer maxMainSales;
    @SerializedName("MainSalesOnly")
    @Expose
    private Boolean mainSalesOnly;
}
