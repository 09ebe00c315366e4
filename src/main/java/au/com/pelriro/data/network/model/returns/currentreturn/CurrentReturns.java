/*
 * Gson fills one row of the current-returns list from a JSON object, and each getter returns its
 * field unchanged.
 */
package au.com.pelriro.data.network.model.returns.currentreturn;

import com.google.gson.annotations.SerializedName;

/**
 * One return the customer has asked for.
 */
public class CurrentReturns {
    /**
     * When the reply omits ReturnID or RequestNumber, Gson leaves these ints at 0.
     */
    @SerializedName("ReturnID")
    private int returnId;
    @SerializedName("RequestNumber")
    private int requestNumber;
    @SerializedName("ProductName")
    private String productName;
    @SerializedName("ImageUrl")
    private String imageUrl;
    @SerializedName("RequestedDate")
    private String requestedDate;
    /**
     * Typed Object, so Gson takes whatever JSON the key holds: a string becomes a String, a number
     * a Double, and null stays null.
     */
    @SerializedName("IsApproved")
    private Object isApproved;
    @SerializedName("Status")
    private String status;
    @SerializedName("RAN")
    private String ran;

    public int getReturnId() {
        return returnId;
    }

    public int getRequestNumber() {
        return requestNumber;
    }

    public String getProductName() {
        return productName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRequestedDate() {
        return requestedDate;
    }

    /**
     * The approval date, or null while the return waits.
     */
    public Object getIsApproved() {
        return isApproved;
    }

    public String getStatus() {
        return status;
    }

    public String getRan() {
        return ran;
    }
}
