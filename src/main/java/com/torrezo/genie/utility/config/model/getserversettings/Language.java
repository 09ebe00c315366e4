/*
 * Holds one language offered for a country, with ID, culture and display name strings.
 */
package com.torrezo.genie.utility.config.model.getserversettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable, so instances can go through Java serialization, and every field is a
 * String.
 */
public class Language implements Serializable {

    @Expose
    @SerializedName(value = "ID")
    private String iD;
    @Expose
    @SerializedName(value = "Culture")
    private String culture;
    @Expose
    @SerializedName(value = "Name")
    private String name;

    public String getId() {
        return iD;
    }

    public String getName() {
        return name;
    }

}
