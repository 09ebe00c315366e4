/*
 * Gson-mapped base for server responses, holding the IsAuthenticated, Result and Message fields
 * that subclasses inherit alongside their own payload.
 */
package com.torrezo.genie.utility;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LegacyBaseResponseValue {

    /**
     * Boxed Boolean, so it stays null when the JSON omits the key.
     */
    @SerializedName("IsAuthenticated")
    @Expose
    private Boolean isAuthenticated;
    @SerializedName("Result")
    @Expose
    private Boolean result;
    @SerializedName("Message")
    @Expose
    private String message;

    public Boolean getIsAuthenticated() {
        return isAuthenticated;
    }

    public Boolean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
