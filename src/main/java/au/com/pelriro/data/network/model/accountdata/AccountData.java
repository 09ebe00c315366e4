/*
 * Maps the account-summary reply. Gson reads the outer "d" key into a Response, which carries the
 * status block inherited from Status plus three profile strings.
 */
package au.com.pelriro.data.network.model.accountdata;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in customer's account summary.
 */
public class AccountData {

    /**
     * Stays null when the reply has no "d" key, so check getData() for null before reading it.
     */
    @SerializedName("d")
    private Response d;

    public Response getData() {
        return d;
    }

    public static class Response extends Status {
        @SerializedName("Email")
        private String email;
        @SerializedName("FirstName")
        private String firstName;
        @SerializedName("LastName")
        private String lastName;

        public String getEmail() {
            return email;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }
    }
}
