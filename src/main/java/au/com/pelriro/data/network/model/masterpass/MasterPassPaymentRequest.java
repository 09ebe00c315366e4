package au.com.pelriro.data.network.model.masterpass;

/**
 * Starts paying the basket with Masterpass.
 */
public class MasterPassPaymentRequest {
    public String callbackUrl;

    public MasterPassPaymentRequest(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }
}
