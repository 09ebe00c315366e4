/*
 * Gson maps the "d" object onto Response, which carries the customer's name, contact details,
 * birth date, gender and ReceiveSales flag; callers reach them through getData.
 */
package au.com.pelriro.data.network.model.userdetails;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

/**
 * The customer's details, in the "d" object.
 */
public class GetUserDetailsResponse {

    @SerializedName("d")
    private Response d;

    public Response getData() {
        return d;
    }

    public static class Response extends Status {
        @SerializedName("FirstName")
        private String firstName;
        @SerializedName("LastName")
        private String lastName;
        @SerializedName("Email")
        private String email;
        @SerializedName("Phone")
        private String phone;
        /**
         * The birth date stays raw text, since nothing here parses it.
         */
        @SerializedName("DateOfBirth")
        private String dateOfBirth;
        /**
         * An int here, while SetUserDetailsRequest sends an Integer, so a request can leave gender
         * null.
         */
        @SerializedName("Gender")
        private int gender;
        /**
         * False when the reply omits the key.
         */
        @SerializedName("ReceiveSales")
        private boolean receiveSales;

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getEmail() {
            return email;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        /** The position in the genders the details screen offers; 0 when not given. */
        public int getGender() {
            return gender;
        }

        public boolean isReceiveSales() {
            return receiveSales;
        }
    }
}
