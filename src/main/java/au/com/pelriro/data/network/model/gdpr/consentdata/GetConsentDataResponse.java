package au.com.pelriro.data.network.model.gdpr.consentdata;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

/**
 * The customer's stored consents for the asked key, as the serialised text they were saved in.
 */
public class GetConsentDataResponse {

    @SerializedName("d")
    private Response d;

    public Response getData() {
        return d;
    }

    public static class Response extends Status {
        @SerializedName("Value")
        private String value;

        public String getValue() {
            return value;
        }
    }
}
