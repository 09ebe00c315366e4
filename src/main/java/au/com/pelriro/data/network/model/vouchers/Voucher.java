/*
 * Holds one voucher's ID and description from the JSON keys ID and Description; each stays null
 * when its key is absent.
 */
package au.com.pelriro.data.network.model.vouchers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Voucher {

    @Expose
    @SerializedName(value = "Description")
    private String description;
    @Expose
    @SerializedName(value = "ID")
    private String id;

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

}
