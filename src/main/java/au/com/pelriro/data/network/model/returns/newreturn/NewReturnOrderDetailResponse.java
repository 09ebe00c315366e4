/*
 * Gson fills the invoice number and the "Items" array, turning each entry into an Item with id,
 * name, quantity and price; items is null when the key is missing.
 */
package au.com.pelriro.data.network.model.returns.newreturn;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The lines of a paid order that can still be returned.
 */
public class NewReturnOrderDetailResponse extends Status {
    @SerializedName("InvoiceNo")
    private int invoiceNo;
    @SerializedName("Items")
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public static class Item {
        @SerializedName("ID")
        private String id;
        @SerializedName("Name")
        private String name;
        /**
         * A missing Quantity key leaves 0, and a missing Price key leaves 0.0.
         */
        @SerializedName("Quantity")
        private int quantity;
        @SerializedName("Price")
        private double price;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getQuantity() {
            return quantity;
        }

        public double getPrice() {
            return price;
        }
    }
}
