/*
 * Gson maps the body onto these fields. Callers take the whole "d" block from getData, so they can
 * check its status before reading the id.
 */
package au.com.pelriro.data.network.model.createcontact;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

/**
 * The new contact's id, under "Value" in the "d" object.
 */
public class CreateContactResponse {

    @SerializedName("d")
    private Response d;

    public Response getData() {
        return d;
    }

    public static class Response extends Status {
        @SerializedName("Value")
        private String contactId;

        /**
         * Null when the answer carried no "Value" key.
         */
        public String getContactId() {
            return contactId;
        }
    }
}
