/*
 * Reads the basket's voucher list from the List key inside the d wrapper. getVouchers reaches
 * straight through d to that list, and each entry carries an ID and a description.
 */
package au.com.pelriro.data.network.model.vouchers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrezo.genie.utility.LegacyBaseResponseValue;

import java.util.List;

public class GetVouchersResponse {

    // Gson maps the legacy "d" wrapper by field name
    private Response d;

    /**
     * The vouchers on the basket.
     */
    public List<VoucherList> getVouchers() {
        // Throws NullPointerException when the reply had no d object, and returns null when d had
        // no List key, since list starts as null.
        return d.list;
    }

    public static class Response extends LegacyBaseResponseValue {
        @Expose
        @SerializedName(value = "List")
        private List<VoucherList> list = null;
    }

    public static class VoucherList {
        @Expose
        @SerializedName(value = "Description")
        private String description;
        @Expose
        @SerializedName(value = "ID")
        private String id;

        public String getId() {
            return id;
        }
    }

}
