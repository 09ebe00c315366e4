package au.com.pelriro.data.network.model.register;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

/**
 * A new account's access key under "AccessToken", or "Result" false and the reason in "Message".
 */
public class RegisterUserResponse {

    @SerializedName("d")
    private Response d;

    public boolean isSuccess() {
        return d.isSuccess();
    }

    public String getAccessToken() {
        return d.accessToken;
    }

    public String getErrorMessage() {
        return d.getMessage();
    }

    public static class Response extends Status {
        @SerializedName("AccessToken")
        private String accessToken;
    }
}
