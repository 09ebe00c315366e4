package au.com.pelriro.data.network.model.ourpayverificationnormalizephone;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

/**
 * The phone number in international form, under "Value" in the "d" object.
 */
public class VerificationNormalizePhoneResponseBody {

    @SerializedName("d")
    private Response d;

    public Response getData() {
        return d;
    }

    public static class Response extends Status {
        @SerializedName("Value")
        private String phoneNumber;

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }
}
