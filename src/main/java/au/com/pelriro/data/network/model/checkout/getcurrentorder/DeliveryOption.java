/*
 * Holds one delivery option that Gson reads from the basket's "DeliveryOptions" array. A missing
 * "Price" reads as 0.0, and missing strings stay null.
 */
package au.com.pelriro.data.network.model.checkout.getcurrentorder;

import com.google.gson.annotations.SerializedName;

/**
 * A delivery option offered for the basket.
 */
public class DeliveryOption {
    @SerializedName("ID")
    private String id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Price")
    private double price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }
}
