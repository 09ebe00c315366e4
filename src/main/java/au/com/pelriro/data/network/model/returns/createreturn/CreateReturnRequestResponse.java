package au.com.pelriro.data.network.model.returns.createreturn;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

/**
 * The new return's id and its return authorisation number (RAN).
 */
public class CreateReturnRequestResponse extends Status {
    @SerializedName("ReturnID")
    private int returnId;
    @SerializedName("RAN")
    private String ran;

    public int getReturnId() {
        return returnId;
    }

    public String getRan() {
        return ran;
    }
}
