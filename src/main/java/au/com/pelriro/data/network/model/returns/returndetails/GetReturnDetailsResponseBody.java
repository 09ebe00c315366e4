package au.com.pelriro.data.network.model.returns.returndetails;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

/**
 * One return in full.
 */
public class GetReturnDetailsResponseBody extends Status {
    @SerializedName("ReturnID")
    private int returnId;
    @SerializedName("RAN")
    private String ran;
    @SerializedName("Status")
    private String status;
    @SerializedName("ProductName")
    private String productName;
    @SerializedName("Quantity")
    private int quantity;
    @SerializedName("Reason")
    private String reason;
    @SerializedName("RequestedDate")
    private String requestedDate;

    public int getReturnId() {
        return returnId;
    }

    public String getStatus() {
        return status;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getReason() {
        return reason;
    }
}
