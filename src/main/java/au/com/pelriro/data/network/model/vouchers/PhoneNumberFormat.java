package au.com.pelriro.data.network.model.vouchers;

import com.google.gson.annotations.SerializedName;

/**
 * How a phone number for Ourpay verification must look.
 */
public class PhoneNumberFormat {
    @SerializedName("Regexp")
    private String regexp;
    @SerializedName("MaxLength")
    private Integer maxLength;
}
