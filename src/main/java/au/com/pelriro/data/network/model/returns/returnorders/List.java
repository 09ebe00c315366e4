package au.com.pelriro.data.network.model.returns.returnorders;

import com.google.gson.annotations.SerializedName;

/**
 * A paid order the customer can return pieces of.
 */
public class List {
    @SerializedName("InvoiceNo")
    private int invoiceNo;
    @SerializedName("Name")
    private String name;

    public int getInvoiceNo() {
        return invoiceNo;
    }

    public String getName() {
        return name;
    }
}
