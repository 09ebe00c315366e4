/*
 * Unwraps the add-and-apply reply. Gson fills the d wrapper, getData returns it, and
 * Response.getValue gives the Value read from the Value key. getData returns null when the body
 * has no d object.
 */
package au.com.pelriro.data.network.model.vouchers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrezo.genie.utility.LegacyBaseResponseValue;

public class AddAndApplyVoucherByKeyResponse {

    // Gson maps the legacy "d" wrapper by field name
    public Response d;

    public Response getData() {
        return d;
    }

    public static class Response extends LegacyBaseResponseValue {
        @Expose
        @SerializedName(value = "Value")
        private Value value;

        public Value getValue() {
            return value;
        }
    }

}
