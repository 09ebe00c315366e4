/*
 * Carries the account id and access token, both set once by the constructor.
 */
package au.com.pelriro.data.network.model.vouchers;

/**
 * Takes every voucher off the basket.
 */
public class ClearVouchersRequest {
    public int accountID;
    public String accessToken;

    public ClearVouchersRequest(int accountID, String accessToken) {
        this.accountID = accountID;
        this.accessToken = accessToken;
    }
}
