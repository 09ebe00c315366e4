/*
 * Reads the contacts reply. The outer "d" key becomes a Response with the status block from Status
 * and a list of ContactList entries, each with an id, a subject, an order code and a date string.
 */
package au.com.pelriro.data.network.model.contactitem;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The customer's contacts (support cases), under "List" in the "d" object.
 */
public class GetContactsResponse {

    @SerializedName("d")
    private Response response;

    /**
     * Null when the reply has no "d" object, and getList() on it returns null when "List" is
     * absent.
     */
    public Response getResponse() {
        return response;
    }

    public static class Response extends Status {
        @SerializedName("List")
        private List<ContactList> list;

        public List<ContactList> getList() {
            return list;
        }
    }

    /**
     * One contact of the list.
     */
    public static class ContactList {
        @SerializedName("ID")
        private String id;
        @SerializedName("Subject")
        private String subject;
        @SerializedName("OrderCode")
        private String orderCode;
        @SerializedName("Date")
        private String date;

        public String getId() {
            return id;
        }

        public String getSubject() {
            return subject;
        }

        public String getOrderCode() {
            return orderCode;
        }

        /**
         * Kept as the reply's text, since nothing here parses it.
         */
        public String getDate() {
            return date;
        }
    }
}
