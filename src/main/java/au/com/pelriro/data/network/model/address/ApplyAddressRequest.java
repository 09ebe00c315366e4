package au.com.pelriro.data.network.model.address;

/**
 * Makes one saved address the basket's delivery address. Gson sends the field names as keys.
 */
public class ApplyAddressRequest {
    public String countryID;
    public String languageID;
    public String imageSize;
    public String deliveryAddressID;
}
