/*
 * Answer to saving consent data; only the shared status block under "d" is read.
 */
package au.com.pelriro.data.network.model.gdpr.consentdata;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

public class SaveConsentDataResponse {

    @SerializedName("d")
    private Status d;

    public Status getData() {
        return d;
    }
}
