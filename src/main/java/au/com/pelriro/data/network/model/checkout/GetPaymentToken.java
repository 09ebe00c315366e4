/*
 * Wraps the token call. RequestValue sends the payment type, and the reply's "d" object becomes a
 * Response whose "Value" string is the client token beside the status block.
 */
package au.com.pelriro.data.network.model.checkout;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

public class GetPaymentToken {

    /**
     * Asks the shop for a client token of the card payment provider.
     */
    public static class RequestValue {
        public String paymentType;

        public RequestValue(String paymentType) {
            this.paymentType = paymentType;
        }
    }

    public static class ResponseValue {
        @SerializedName("d")
        private Response d;

        public Response getData() {
            return d;
        }
    }

    public static class Response extends Status {
        /**
         * Null when the reply has no "Value", so check isSuccess() first.
         */
        @SerializedName("Value")
        private String token;

        public String getToken() {
            return token;
        }
    }
}
