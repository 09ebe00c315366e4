/*
 * Answer to saving the newsletter choice; callers get only the status block held under "d".
 */
package au.com.pelriro.data.network.model.gdpr.savereceivesales;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

public class SaveReceiveSalesResponse {

    @SerializedName("d")
    private Status d;

    public Status getData() {
        return d;
    }
}
