package au.com.pelriro.data.network.model.checkout.getcurrentorder;

/**
 * The basket's delivery address: the same keys as the voucher replies' DeliveryAddress.
 */
public class DeliveryAddress extends au.com.pelriro.data.network.model.vouchers.DeliveryAddress {
}
