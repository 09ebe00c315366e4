/*
 * Describes the country section of the server settings: ID, ISO code, languages, time offset and
 * tax data, bound by Gson to capitalized keys.
 */
package com.torrezo.genie.utility.config.model.getserversettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Country {

    @Expose
    @SerializedName(value = "ID")
    private String iD;

    @Expose
    @SerializedName(value = "Iso")
    private String iso;

    @Expose
    @SerializedName(value = "Languages")
    private List<Language> languages = null;

    /**
     * Boxed Integer and Double, so an absent TimeOffset or TaxAmount stays null instead of zero.
     */
    @Expose
    @SerializedName(value = "TimeOffset")
    private Integer timeOffset;

    @Expose
    @SerializedName(value = "TaxName")
    private String taxName;

    @Expose
    @SerializedName(value = "TaxAmount")
    private Double taxAmount;

    public String getIso() {
        return iso;
    }

    public List<Language> getLanguages() {
        return languages;
    }

}
