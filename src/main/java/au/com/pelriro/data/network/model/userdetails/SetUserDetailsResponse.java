/*
 * Gson unwraps the reply's "d" object straight into a Status; getStatus returns null without "d".
 */
package au.com.pelriro.data.network.model.userdetails;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

public class SetUserDetailsResponse {

    @SerializedName("d")
    private Status status;

    public Status getStatus() {
        return status;
    }
}
