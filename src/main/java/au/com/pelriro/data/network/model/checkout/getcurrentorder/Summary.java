package au.com.pelriro.data.network.model.checkout.getcurrentorder;

/**
 * The basket's totals: the same keys as the voucher replies' Summary.
 */
public class Summary extends au.com.pelriro.data.network.model.vouchers.Summary {
}
