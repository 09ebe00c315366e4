/*
 * Holds the basket read from the "Value" key of the current-order reply. It covers the basket's id
 * and lines, its totals, the delivery address and choices, applied vouchers, the Ourpay plan, and
 * the Ourpay eligibility and phone-verification blocks. Summary, DeliveryAddress and Voucher are
 * local subclasses of the voucher replies' classes, so they share those keys, while MyPayDetails
 * and PhoneVerification come straight from the vouchers package. Every field is an object or a
 * list, so any key the reply leaves out stays null and each getter can return null.
 */
package au.com.pelriro.data.network.model.checkout.getcurrentorder;

import au.com.pelriro.data.network.model.vouchers.MyPayDetails;
import au.com.pelriro.data.network.model.vouchers.PhoneVerification;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The basket (current order) as the shop answers it under "Value".
 */
public class Value {
    @SerializedName("ID")
    private String id;
    @SerializedName("Items")
    private List<Item> items;
    @SerializedName("Summary")
    private Summary summary;
    @SerializedName("DeliveryAddress")
    private DeliveryAddress deliveryAddress;
    @SerializedName("Vouchers")
    private List<Voucher> vouchers;
    /**
     * The options offered, beside the single package already chosen in
     * deliveryServicePackageDetail.
     */
    @SerializedName("DeliveryOptions")
    private List<DeliveryOption> deliveryOptions;
    @SerializedName("DeliveryServicePackageDetail")
    private DeliveryServicePackageDetail deliveryServicePackageDetail;
    @SerializedName("Ourpay")
    private GetCurrentOrderOurpay ourpay;
    @SerializedName("MyPayDetails")
    private MyPayDetails myPayDetails;
    @SerializedName("PhoneVerification")
    private PhoneVerification phoneVerification;

    public String getId() {
        return id;
    }

    public List<Item> getItems() {
        return items;
    }

    public Summary getSummary() {
        return summary;
    }

    public DeliveryServicePackageDetail getDeliveryServicePackageDetail() {
        return deliveryServicePackageDetail;
    }

    public DeliveryAddress getDeliveryAddress() {
        return deliveryAddress;
    }

    public List<Voucher> getVouchers() {
        return vouchers;
    }

    public List<DeliveryOption> getDeliveryOptions() {
        return deliveryOptions;
    }

    public GetCurrentOrderOurpay getOurpay() {
        return ourpay;
    }

    /**
     * Whether Ourpay takes this basket, or why not, and the amounts it takes.
     */
    public MyPayDetails getMyPayDetails() {
        return myPayDetails;
    }

    /**
     * Whether Ourpay still needs the customer's phone verified.
     */
    public PhoneVerification getPhoneVerification() {
        return phoneVerification;
    }
}
