/*
 * Carries one invoice number; the int field stays 0 until it is set.
 */
package au.com.pelriro.data.network.model.returns.newreturn;

public class NewReturnOrderDetailRequest {
    public int invoiceNo;
}
