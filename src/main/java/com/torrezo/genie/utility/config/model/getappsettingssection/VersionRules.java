/*
 * Wraps the list of Android rules read from the capitalized Android JSON key.
 */
package com.torrezo.genie.utility.config.model.getappsettingssection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VersionRules {

    /**
     * Stays null, not empty, when the key is absent.
     */
    @Expose
    @SerializedName(value = "Android")
    private List<Android> android = null;

    public List<Android> getAndroid() {
        return android;
    }

}
