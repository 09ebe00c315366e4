/*
 * Unwraps the clear-vouchers reply through the d wrapper. Value is typed as plain Object, so Gson
 * stores whatever JSON arrives as maps, lists or primitives.
 */
package au.com.pelriro.data.network.model.vouchers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrezo.genie.utility.LegacyBaseResponseValue;

public class ClearVouchersResponse {

    // Gson maps the legacy "d" wrapper by field name
    private Response d;

    public Response getData() {
        return d;
    }

    public static class Response extends LegacyBaseResponseValue{
        @Expose
        @SerializedName(value = "Value")
        private Object value;
    }

}
