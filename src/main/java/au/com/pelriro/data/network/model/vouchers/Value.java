/*
 * Gson fills the basket's delivery address, summary, vouchers, pay details and phone verification
 * from a "Value" object; getSummary and getVouchers return their fields unchanged.
 */
package au.com.pelriro.data.network.model.vouchers;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The basket as the voucher replies answer it under "Value".
 */
public class Value {
    @SerializedName("DeliveryAddress")
    private DeliveryAddress deliveryAddress;
    @SerializedName("Summary")
    private Summary summary;
    /**
     * Null, not empty, when the key is missing.
     */
    @SerializedName("Vouchers")
    private List<Voucher> vouchers;
    @SerializedName("MyPayDetails")
    private MyPayDetails myPayDetails;
    @SerializedName("PhoneVerification")
    private PhoneVerification phoneVerification;

    public Summary getSummary() {
        return summary;
    }

    public List<Voucher> getVouchers() {
        return vouchers;
    }
}
