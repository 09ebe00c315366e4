package au.com.pelriro.data.network.model.ourpayverificationnormalizephone;

/**
 * A phone number to normalise (and to send a code to). Gson sends the field names as keys.
 */
public class VerificationNormalizePhoneRequest {
    private String sessionKey;
    private String locale;
    private String phoneNumber;
    private String countryCode;

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
