/*
 * Holds one basket line from the "Items" array of the basket's Value, with its id, SKU, name,
 * size, quantity and price as Gson reads them.
 */
package au.com.pelriro.data.network.model.checkout.getcurrentorder;

import com.google.gson.annotations.SerializedName;

/**
 * One basket line.
 */
public class Item {
    @SerializedName("ID")
    private String id;
    @SerializedName("SKU")
    private String sku;
    @SerializedName("Name")
    private String name;
    @SerializedName("Size")
    private String size;
    /**
     * Quantity and price are primitives, so a missing "Quantity" or "Price" reads as 0 rather than
     * null.
     */
    @SerializedName("Quantity")
    private int quantity;
    @SerializedName("Price")
    private double price;

    public String getId() {
        return id;
    }

    public String getSku() {
        return sku;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }
}
