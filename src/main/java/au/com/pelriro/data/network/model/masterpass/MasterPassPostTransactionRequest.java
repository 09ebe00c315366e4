package au.com.pelriro.data.network.model.masterpass;

/**
 * Completes a Masterpass payment with the wallet's sign-in (mobile number and password) and the
 * authorisation code it sent.
 */
public class MasterPassPostTransactionRequest {
    public String mobileNo;
    public String password;
    public String authCode;

    public MasterPassPostTransactionRequest(String mobileNo, String password, String authCode) {
        this.mobileNo = mobileNo;
        this.password = password;
        this.authCode = authCode;
    }
}
