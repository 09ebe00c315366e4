package au.com.pelriro.data.network.model.checkout.getpaymentmethodnonce;

/**
 * Asks for a one-off nonce of a saved payment method.
 */
public class GetPaymentMethodNonceRequest {
    public String paymentMethodID;

    public GetPaymentMethodNonceRequest(String paymentMethodID) {
        this.paymentMethodID = paymentMethodID;
    }
}
