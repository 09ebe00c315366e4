package au.com.pelriro.data.network.model.vouchers;

import com.google.gson.annotations.SerializedName;

/**
 * How a verification code must look.
 */
public class VerificationCodeFormat {
    @SerializedName("Regexp")
    private String regexp;
    @SerializedName("MaxLength")
    private Integer maxLength;
}
