/*
 * Holds one entry of the Android version rules list: a version number string, an event, an action
 * and a nested Payload with a title, message and url. Gson fills the fields from matching
 * lowercase JSON keys, and absent keys leave them null. The setters let code build or change an
 * entry directly.
 */
package com.torrezo.genie.utility.config.model.getappsettingssection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Android {

    @Expose
    @SerializedName(value = "versionNo")
    private String versionNo;
    @Expose
    @SerializedName(value = "event")
    private String event;
    @Expose
    @SerializedName(value = "action")
    private String action;
    @Expose
    @SerializedName(value = "payload")
    private Payload payload;

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Payload getPayload() {
        return payload;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }
}
