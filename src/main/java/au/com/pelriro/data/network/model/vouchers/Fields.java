/*
 * Groups the phone-number and verification-code format objects from the keys PhoneNumberFormat and
 * VerificationCodeFormat; either stays null when absent.
 */
package au.com.pelriro.data.network.model.vouchers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Fields {
    @Expose
    @SerializedName(value = "PhoneNumberFormat")
    private PhoneNumberFormat phoneNumberFormat;
    @Expose
    @SerializedName(value = "VerificationCodeFormat")
    private VerificationCodeFormat verificationCodeFormat;

}
