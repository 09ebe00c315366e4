/*
 * Holds one order entry as a label string and a value string, both read by Gson and null when
 * their keys are missing.
 */
package au.com.pelriro.data.network.model.contactorder;

import com.google.gson.annotations.SerializedName;

/**
 * One order the customer can write about.
 */
public class ContactOrderList {
    @SerializedName("TitleLabel")
    private String titleLabel;
    @SerializedName("TitleValue")
    private String titleValue;

    public String getTitleLabel() {
        return titleLabel;
    }

    public String getTitleValue() {
        return titleValue;
    }
}
