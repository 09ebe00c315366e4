package au.com.pelriro.data.network.model.masterpass;

/**
 * Completes a Masterpass payment with what Masterpass handed back.
 */
public class MasterPassPostTransactionRequest {
    public String oauthToken;
    public String oauthVerifier;
    public String checkoutResourceUrl;

    public MasterPassPostTransactionRequest(String oauthToken, String oauthVerifier, String checkoutResourceUrl) {
        this.oauthToken = oauthToken;
        this.oauthVerifier = oauthVerifier;
        this.checkoutResourceUrl = checkoutResourceUrl;
    }
}
