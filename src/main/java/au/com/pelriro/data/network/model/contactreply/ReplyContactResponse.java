/*
 * Unwraps the answer to a reply from its "d" envelope and hands back only the added message,
 * leaving the status fields unread.
 */
package au.com.pelriro.data.network.model.contactreply;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

/**
 * The added message, under "Value" in the "d" object.
 */
public class ReplyContactResponse {

    @SerializedName("d")
    private Response d;

    /**
     * Reads d without a check, so the body must have held a "d" object.
     */
    public ReplyContact getData() {
        return d.value;
    }

    public static class Response extends Status {
        @SerializedName("Value")
        private ReplyContact value;
    }
}
