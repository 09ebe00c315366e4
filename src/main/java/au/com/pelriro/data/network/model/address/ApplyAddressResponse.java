package au.com.pelriro.data.network.model.address;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The basket after an address was applied: the status block and the basket's items, read from
 * the "d" object.
 */
public class ApplyAddressResponse {

    @SerializedName("d")
    public Response status;

    public static class Response extends Status {
        @SerializedName("Items")
        private List<Items> items;

        public List<Items> getItems() {
            return items;
        }
    }

    /**
     * One basket line. AppApiHelper reads it through GenericNullDeserializer, which turns a null
     * "Size" into "".
     */
    public static class Items {
        @SerializedName("ID")
        private String id;
        @SerializedName("Name")
        private String name;
        @SerializedName("Quantity")
        private int quantity;
        @SerializedName("Size")
        private String size;

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }
    }
}
