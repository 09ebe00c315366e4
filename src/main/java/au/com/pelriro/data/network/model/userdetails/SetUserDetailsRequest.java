package au.com.pelriro.data.network.model.userdetails;

/**
 * The customer's details to save; unset fields keep their value. Gson sends the field names as
 * keys.
 */
public class SetUserDetailsRequest {
    public String firstName;
    public String lastName;
    public String email;
    public String phone;
    public String dateOfBirth;
    public Integer gender;
    /** The current password and the new one, when the password changes. */
    public String password;
    public String newPassword;
    private String locale;

    public void setLocale(String locale) {
        this.locale = locale;
    }
}
