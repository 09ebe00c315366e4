package au.com.pelriro.data.network.model.checkout.getcurrentorder;

/**
 * A voucher applied to the basket: the same keys as the voucher replies' Voucher.
 */
public class Voucher extends au.com.pelriro.data.network.model.vouchers.Voucher {
}
