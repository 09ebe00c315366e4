/*
 * Unwraps the apply-vouchers reply. Gson fills the private d wrapper, getData hands it out, and
 * the result sits in its public value field.
 */
package au.com.pelriro.data.network.model.vouchers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrezo.genie.utility.LegacyBaseResponseValue;

public class ApplyVouchersResponse {

    // Gson maps the legacy "d" wrapper by field name
    private Response d;

    public Response getData() {
        return d;
    }

    public static class Response extends LegacyBaseResponseValue {
        @Expose
        @SerializedName(value = "Value")
        public Value value;
    }

}
