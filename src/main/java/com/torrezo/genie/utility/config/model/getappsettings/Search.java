/*
 * Gson model for the Search block, holding flags, an index version string and MaxPrice. Only
 * MaxPrice has a getter.
 */
package com.torrezo.genie.utility.config.model.getappsettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Search {

    @SerializedName("Enabled")
    @Expose
    private Boolean enabled;
    /**
     * Named _default because default is a Java keyword; SerializedName maps it to the Default key.
     */
    @SerializedName("Default")
    @Expose
    private Boolean _default;
    @SerializedName("AlgoliaIndexVersion")
    @Expose
    private String algoliaIndexVersion;
    @SerializedName("MaxPrice")
    @Expose
    private Integer maxPrice;

    public Integer getMaxPrice() {
        return maxPrice;
    }
}
