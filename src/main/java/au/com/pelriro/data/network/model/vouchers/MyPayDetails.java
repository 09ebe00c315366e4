/*
 * Holds a payment option's status as read from JSON: whether it is enabled, a reason code, a
 * message, a terms value and the amount limits in PaymentConditions. Getters return boxed values,
 * so unboxing getEnabled when the key was absent throws NullPointerException.
 */
package au.com.pelriro.data.network.model.vouchers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyPayDetails {
    @Expose
    @SerializedName(value = "Enabled")
    private Boolean enabled;
    @Expose
    @SerializedName(value = "Message")
    private String message;
    @Expose
    @SerializedName(value = "PaymentConditions")
    private PaymentConditions paymentConditions;
    @Expose
    @SerializedName(value = "ReasonCode")
    private String reasonCode;
    @Expose
    @SerializedName(value = "TermsAndConditions")
    private Integer termsAndConditions;

    public Boolean getEnabled() {
        return enabled;
    }

    public PaymentConditions getPaymentConditions() {
        return paymentConditions;
    }

    public String getReasonCode() {
        return reasonCode;
    }
}
