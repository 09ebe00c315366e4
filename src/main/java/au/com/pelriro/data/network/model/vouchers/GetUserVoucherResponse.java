/*
 * Gson maps the "d" object onto Response and turns each "List" entry into a Voucher with its code,
 * description, amount and used flag.
 */
package au.com.pelriro.data.network.model.vouchers;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The vouchers the customer owns, under "List" in the "d" object.
 */
public class GetUserVoucherResponse {

    /**
     * Public, so callers read it directly, since the outer class has no getter; it is null when
     * the reply lacks "d".
     */
    @SerializedName("d")
    public Response vouchers;

    public static class Response extends Status {
        @SerializedName("List")
        private List<Voucher> vouchers;

        public List<Voucher> getVouchers() {
            return vouchers;
        }
    }

    public static class Voucher {
        @SerializedName("Code")
        private String code;
        @SerializedName("Description")
        private String description;
        @SerializedName("Amount")
        private double amount;
        /**
         * The JSON key IsUsed maps to the field used, which isUsed reads; it is false when the key
         * is absent.
         */
        @SerializedName("IsUsed")
        private boolean used;

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        public double getAmount() {
            return amount;
        }

        public boolean isUsed() {
            return used;
        }
    }
}
