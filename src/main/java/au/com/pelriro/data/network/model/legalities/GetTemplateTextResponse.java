/*
 * Gson reads the "d" object into Response, which adds the text to the shared status fields.
 * getData hands over the whole block so its status can be checked.
 */
package au.com.pelriro.data.network.model.legalities;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

/**
 * One legal text, under "Text" in the "d" object.
 */
public class GetTemplateTextResponse {

    @SerializedName("d")
    private Response d;

    public Response getData() {
        return d;
    }

    public static class Response extends Status {
        @SerializedName("Text")
        private String text;

        public String getText() {
            return text;
        }
    }
}
