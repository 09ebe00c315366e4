package au.com.pelriro.data.network.model.returns.createreturn;

/**
 * Asks to return some pieces of one line of a paid order.
 */
public class CreateReturnRequest {
    public int invoiceNo;
    public String itemID;
    public int quantity;
    public String reason;

    public CreateReturnRequest(int invoiceNo, String itemID, int quantity, String reason) {
        this.invoiceNo = invoiceNo;
        this.itemID = itemID;
        this.quantity = quantity;
        this.reason = reason;
    }
}
