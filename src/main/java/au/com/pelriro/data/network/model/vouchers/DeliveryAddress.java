/*
 * Holds a delivery address as read from JSON: name, address lines, suburb, city, state, postcode
 * and phone, plus an authority-to-leave flag and its comment. Getters cover only name, address
 * lines, city and postcode.
 */
package au.com.pelriro.data.network.model.vouchers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryAddress{
    @Expose
    @SerializedName(value = "AdditionalData")
    private String additionalData;
    @Expose
    @SerializedName(value = "AddressLines")
    private String addressLines;
    @Expose
    @SerializedName(value = "AuthComment")
    private String authComment;
    /**
     * Boxed Boolean, so a missing AuthToLeave key leaves null rather than false.
     */
    @Expose
    @SerializedName(value = "AuthToLeave")
    private Boolean authToLeave;
    @Expose
    @SerializedName(value = "City")
    private String city;
    @Expose
    @SerializedName(value = "ID")
    private String id;
    @Expose
    @SerializedName(value = "Name")
    private String name;
    @Expose
    @SerializedName(value = "Phone")
    private String phone;
    @Expose
    @SerializedName(value = "Postcode")
    private String postcode;
    @Expose
    @SerializedName(value = "State")
    private String state;
    @Expose
    @SerializedName(value = "Suburb")
    private String suburb;

    public String getName() {
        return name;
    }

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
