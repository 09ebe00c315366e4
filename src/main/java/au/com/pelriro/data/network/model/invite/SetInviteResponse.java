/*
 * Answer to sending an invite; only the status block under "d" is read.
 */
package au.com.pelriro.data.network.model.invite;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

public class SetInviteResponse {

    @SerializedName("d")
    private Status d;

    public Status getData() {
        return d;
    }
}
