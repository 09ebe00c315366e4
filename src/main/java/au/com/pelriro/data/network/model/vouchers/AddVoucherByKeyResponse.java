package au.com.pelriro.data.network.model.vouchers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrezo.genie.utility.LegacyBaseResponseValue;

/**
 * Same shape as the add-and-apply reply, but here d is reached only by direct field access.
 */
public class AddVoucherByKeyResponse {

    // Gson maps the legacy "d" wrapper by field name
    public Response d;

    public static class Response extends LegacyBaseResponseValue {
        @Expose
        @SerializedName(value = "Value")
        private Value value;
    }

}
