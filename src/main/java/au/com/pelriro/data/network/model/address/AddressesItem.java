/*
 * Holds one address entry as Gson reads it from a list. Each field is keyed by its JSON name and
 * stays null when that key is absent.
 */
package au.com.pelriro.data.network.model.address;

import com.google.gson.annotations.SerializedName;

/**
 * One of the customer's saved delivery addresses.
 */
public class AddressesItem {
    @SerializedName("ID")
    private String addressId;
    @SerializedName("Name")
    private String name;
    @SerializedName("AddressLines")
    private String addressLines;
    @SerializedName("City")
    private String city;
    @SerializedName("Postcode")
    private String postcode;
    @SerializedName("Phone")
    private String phone;

    public String getAddressId() {
        return addressId;
    }

    public String getName() {
        return name;
    }

    /**
     * AddressLines arrives as one string rather than a list, so it is returned exactly as the
     * reply gave it.
     */
    public String getAddressLines() {
        return addressLines;
    }

    public String getCity() {
        return city;
    }

    public String getPostcode() {
        return postcode;
    }
}
