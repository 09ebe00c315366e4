package au.com.pelriro.data.network.model.ourpayverificationcodeconfirm;

/**
 * Confirms the code sent to a phone. Gson sends the field names as keys.
 */
public class VerificationCodeConfirmRequest {
    private String sessionKey;
    private String locale;
    private String phoneNumber;
    private String verificationCode;

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
