package au.com.pelriro.data.network.model.forgotpassword;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

/**
 * Whether a reset mail went out; the status block in the "d" object.
 */
public class ForgotPasswordResponseBody {

    @SerializedName("d")
    private Status d;

    public Status getData() {
        return d;
    }
}
