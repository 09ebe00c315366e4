package au.com.pelriro.data.network.model.ourpayverificationcodeconfirm;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

/**
 * Whether the code matched: "Result" in the "d" object.
 */
public class VerificationCodeConfirmResponseBody {

    @SerializedName("d")
    private Status d;

    public Status getData() {
        return d;
    }
}
