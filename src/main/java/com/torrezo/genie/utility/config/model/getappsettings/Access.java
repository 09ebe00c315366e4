/*
 * Gson model for the Access settings block, holding the AnonymousEnabled flag, which is null when
 * its key is absent.
 */
package com.torrezo.genie.utility.config.model.getappsettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Access {

    @SerializedName("AnonymousEnabled")
    @Expose
    private Boolean anonymousEnabled;

    public Boolean getAnonymousEnabled() {
        return anonymousEnabled;
    }
}
