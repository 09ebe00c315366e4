/*
 * Carries the title, message and url strings nested under an Android rule's payload key, mapped
 * one-to-one by Gson from the lowercase JSON names.
 */
package com.torrezo.genie.utility.config.model.getappsettingssection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    /**
     * Each field stays null when its key is missing from the JSON, so callers should check before
     * use.
     */
    @Expose
    @SerializedName(value = "title")
    private String title;
    @Expose
    @SerializedName(value = "message")
    private String message;
    @Expose
    @SerializedName(value = "url")
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
