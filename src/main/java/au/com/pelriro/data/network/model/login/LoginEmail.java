/*
 * Pairs the e-mail login body with the model of its answer. RequestValue carries the credentials
 * plus the device id and token. ResponseValue wraps the "d" block and forwards success, message
 * and the customer key from it, so callers never touch Response itself.
 */
package au.com.pelriro.data.network.model.login;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

public class LoginEmail {

    public static class RequestValue {
        public String login;
        public String password;
        public String deviceID;
        public String deviceToken;

        public RequestValue(String login, String password, String deviceID, String deviceToken) {
            this.login = login;
            this.password = password;
            this.deviceID = deviceID;
            this.deviceToken = deviceToken;
        }
    }

    /**
     * A refused login is "Result" false with the reason in "Message"; an accepted one carries the
     * customer's access key under "Customer".
     */
    public static class ResponseValue {
        @SerializedName("d")
        private Response d;

        /**
         * Delegates to the status fields of d, so the body must have held a "d" object.
         */
        public boolean isSuccess() {
            return d.isSuccess();
        }

        public String getCustomer() {
            return d.customer;
        }

        public String getMessage() {
            return d.getMessage();
        }
    }

    public static class Response extends Status {
        @SerializedName("Customer")
        private String customer;
    }
}
