/*
 * Gson fills one return's fields from the "d" object, along with whatever fields Status declares.
 * Each getter hands back its field unchanged, and keys the reply leaves out give 0, 0.0 or null.
 */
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
    /**
     * Quantity and InvoiceNo are ints, so a JSON value with a fraction, such as 1.5, makes Gson
     * throw instead of rounding.
     */
    @SerializedName("Quantity")
    private int quantity;
    @SerializedName("Reason")
    private String reason;
    @SerializedName("RequestedDate")
    private String requestedDate;
    @SerializedName("InvoiceNo")
    private int invoiceNo;
    /**
     * Typed String here, unlike the Object field in CurrentReturns, so Gson reads a JSON string or
     * number into it as text.
     */
    @SerializedName("IsApproved")
    private String isApproved;
    @SerializedName("Size")
    private String size;
    @SerializedName("Price")
    private double price;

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

    public String getRan() {
        return ran;
    }

    public String getProductName() {
        return productName;
    }

    public String getRequestedDate() {
        return requestedDate;
    }

    public int getInvoiceNo() {
        return invoiceNo;
    }

    /**
     * The approval date, or null while the return waits.
     */
    public String getIsApproved() {
        return isApproved;
    }

    public String getSize() {
        return size;
    }

    public double getPrice() {
        return price;
    }
}
