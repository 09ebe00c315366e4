package au.com.pelriro.data.network.model.vouchers;

/**
 * Adds a voucher to the account by its code and applies it to the basket.
 */
public class AddAndApplyVoucherByKeyRequest {
    public String key;
    public int accountID;
    public String accessToken;

    public AddAndApplyVoucherByKeyRequest(String key, int accountID, String accessToken) {
        this.key = key;
        this.accountID = accountID;
        this.accessToken = accessToken;
    }
}
