package au.com.pelriro.data.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * The sample reply: a status block and the sample's text under "Value".
 */
public class SampleResponse {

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
