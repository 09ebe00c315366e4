package au.com.pelriro.data.network.model.vouchers;

import java.util.List;

/**
 * Applies the account's vouchers with these codes to the basket.
 */
public class ApplyVouchersRequest {
    public List<String> voucherCodes;
    public int accountID;
    public String accessToken;

    public ApplyVouchersRequest(List<String> voucherCodes, int accountID, String accessToken) {
        this.voucherCodes = voucherCodes;
        this.accountID = accountID;
        this.accessToken = accessToken;
    }
}
