/*
 * Holds a sign-up and its opt-ins, all set at once by the constructor. validate checks only the
 * e-mail; every other field, the password included, is taken as given.
 */
package au.com.pelriro.data.network.model.register;

/**
 * A new customer account. Gson sends the field names as keys.
 */
public class RegisterUserRequest {
    public String languageID;
    public String countryID;
    public int sourceID;
    public String firstName;
    public String lastName;
    public String email;
    public String password;
    public String platform;
    public String referralCode;
    public String deviceID;
    /**
     * Sent as given; the constructor does not require it to be true.
     */
    public boolean termsAccepted;
    public boolean emailSubscription;

    public RegisterUserRequest(String languageID, String countryID, int sourceID, String firstName,
            String lastName, String email, String password, String platform, String referralCode,
            String deviceID, boolean termsAccepted, boolean emailSubscription) {
        this.languageID = languageID;
        this.countryID = countryID;
        this.sourceID = sourceID;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.password = password;
        this.platform = platform;
        this.referralCode = referralCode;
        this.deviceID = deviceID;
        this.termsAccepted = termsAccepted;
        this.emailSubscription = emailSubscription;
    }

    /**
     * Rejects a request that has no e-mail address to register under.
     */
    public void validate() {
        // Only looks for an "@": "a@" passes, while null or "user.example" throws; nothing is
        // trimmed or checked further.
        if (email == null || !email.contains("@")) {
            throw new IllegalArgumentException("A valid e-mail address is needed");
        }
    }
}
