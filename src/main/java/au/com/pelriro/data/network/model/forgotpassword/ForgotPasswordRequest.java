/*
 * Country, language and e-mail of the account whose password reset is asked for.
 */
package au.com.pelriro.data.network.model.forgotpassword;

public class ForgotPasswordRequest {
    public String countryID;
    public String languageID;
    public String userEmail;
}
