/*
 * Says whether phone verification is needed and carries the expected field formats in Fields.
 */
package au.com.pelriro.data.network.model.vouchers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneVerification {
    @Expose
    @SerializedName(value = "Fields")
    private Fields fields;
    @Expose
    @SerializedName(value = "IsRequired")
    private Boolean isRequired;

    public boolean isRequired() {
        // A missing or null IsRequired key reads as false instead of throwing.
        return Boolean.TRUE.equals(isRequired);
    }
}
