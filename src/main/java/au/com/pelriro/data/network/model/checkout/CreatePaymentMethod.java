/*
 * Wraps the save-a-card call. RequestValue is the body carrying the provider's nonce, the card
 * type and the masked number. ResponseValue reads the reply's "d" object into a Response that
 * holds the status block and the saved PaymentMethod.
 */
package au.com.pelriro.data.network.model.checkout;

import au.com.pelriro.data.network.model.Status;
import au.com.pelriro.data.network.model.checkout.getuserpaymentmethods.PaymentMethod;

import com.google.gson.annotations.SerializedName;

public class CreatePaymentMethod {

    /**
     * Saves a card from the payment provider's nonce.
     */
    public static class RequestValue {
        public String paymentMethodNonce;
        public String cardType;
        public String maskedNumber;

        public RequestValue(String paymentMethodNonce, String cardType, String maskedNumber) {
            this.paymentMethodNonce = paymentMethodNonce;
            this.cardType = cardType;
            this.maskedNumber = maskedNumber;
        }
    }

    public static class ResponseValue {
        @SerializedName("d")
        private Response status;

        public Response getStatus() {
            return status;
        }
    }

    public static class Response extends Status {
        /**
         * Null when the reply has no "Value" object, so check isSuccess() and then null before
         * using it.
         */
        @SerializedName("Value")
        private PaymentMethod paymentMethod;

        public PaymentMethod getPaymentMethod() {
            return paymentMethod;
        }
    }
}
