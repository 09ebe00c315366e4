/*
 * Models the wallet sign-in. RequestValue nests the profile under a "data" key, because Gson
 * writes the Data object as a child of that field. ResponseValue reads the "d" block and exposes
 * only success and the customer key.
 */
package au.com.pelriro.data.network.model.login;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

public class LoginVisa {

    /**
     * Signs in with the profile the checkout wallet handed over.
     */
    public static class RequestValue {
        public Data data;

        public RequestValue(Data data) {
            this.data = data;
        }

        /**
         * Email, first name and last name, set once in the constructor.
         */
        public static class Data {
            public String email;
            public String firstName;
            public String lastName;

            public Data(String email, String firstName, String lastName) {
                this.email = email;
                this.firstName = firstName;
                this.lastName = lastName;
            }
        }
    }

    /**
     * Answered like LoginEmail: the customer's access key under "Customer".
     */
    public static class ResponseValue {
        @SerializedName("d")
        private Response d;

        public boolean isSuccess() {
            return d.isSuccess();
        }

        /**
         * Null if the answer carried no "Customer" key, so check isSuccess before using it.
         */
        public String getCustomer() {
            return d.customer;
        }
    }

    public static class Response extends Status {
        @SerializedName("Customer")
        private String customer;
    }
}
