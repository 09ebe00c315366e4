/*
 * Reads the orders reply. The outer "d" key becomes a Response with the status block and a list of
 * ContactOrderList entries.
 */
package au.com.pelriro.data.network.model.contactorder;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The customer's orders, under "List" in the "d" object.
 */
public class ContactOrders {

    @SerializedName("d")
    private Response d;

    public Response getData() {
        return d;
    }

    public static class Response extends Status {
        /**
         * Null rather than empty when "List" is absent.
         */
        @SerializedName("List")
        private List<ContactOrderList> orderList;

        public List<ContactOrderList> getOrderList() {
            return orderList;
        }
    }
}
