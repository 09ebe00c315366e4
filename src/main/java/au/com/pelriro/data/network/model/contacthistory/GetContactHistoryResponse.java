/*
 * Reads the contact-history reply. The "d" object becomes a Response, and ResponseValue hands its
 * message list straight out.
 */
package au.com.pelriro.data.network.model.contacthistory;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

public class GetContactHistoryResponse {

    /**
     * The contact's messages, oldest first, under "List".
     */
    public static class ResponseValue {
        @SerializedName("d")
        private Response d;

        /**
         * Throws NullPointerException when there is no "d" object. The element type is this
         * package's List class, which is why java.util.List is written out in full.
         */
        public java.util.List<List> getList() {
            return d.list;
        }
    }

    public static class Response extends Status {
        @SerializedName("List")
        private java.util.List<List> list;
    }
}
