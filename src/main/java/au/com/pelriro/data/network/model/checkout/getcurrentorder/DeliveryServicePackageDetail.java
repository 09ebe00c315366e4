/*
 * Holds the object read from the basket's "DeliveryServicePackageDetail" key, using the same three
 * keys as a package in GetDeliveryServicePackageDetails. The field in Value stays null when the
 * reply leaves that object out.
 */
package au.com.pelriro.data.network.model.checkout.getcurrentorder;

import com.google.gson.annotations.SerializedName;

/**
 * The delivery package chosen for the basket.
 */
public class DeliveryServicePackageDetail {
    @SerializedName("ID")
    private String id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Price")
    private double price;

    public String getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }
}
