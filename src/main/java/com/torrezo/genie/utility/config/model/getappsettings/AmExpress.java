/*
 * Gson model for the AmExpress payments block, holding its Enabled flag, which stays null when the
 * key is absent.
 */
package com.torrezo.genie.utility.config.model.getappsettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AmExpress {
    @SerializedName("Enabled")
    @Expose
    private Boolean enabled;

    public Boolean getEnabled() {
        return enabled;
    }


}
