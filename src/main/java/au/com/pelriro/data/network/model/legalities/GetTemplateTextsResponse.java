/*
 * Unwraps the multi-text answer in steps: getData gives the "d" status block, its getValue gives
 * the wrapper, and getTexts gives the map from template key to text.
 */
package au.com.pelriro.data.network.model.legalities;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The asked texts by key, under "Value" in the "d" object.
 */
public class GetTemplateTextsResponse {

    @SerializedName("d")
    private Response d;

    public Response getData() {
        return d;
    }

    public static class Response extends Status {
        @SerializedName("Value")
        private GetTemplateTextsValue value;

        public GetTemplateTextsValue getValue() {
            return value;
        }
    }

    public static class GetTemplateTextsValue {
        /**
         * Look texts up by template key; Map.get returns null for a key that is not present.
         */
        @SerializedName("Texts")
        private Map<String, String> texts;

        public Map<String, String> getTexts() {
            return texts;
        }
    }
}
