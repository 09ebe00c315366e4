/*
 * Wraps the saved-methods call. RequestValue is an empty body, and ResponseValue reads the "d"
 * object into a Response whose list it hands out directly.
 */
package au.com.pelriro.data.network.model.checkout;

import au.com.pelriro.data.network.model.Status;
import au.com.pelriro.data.network.model.checkout.getuserpaymentmethods.PaymentMethod;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetUserPaymentMethods {

    public static class RequestValue {
    }

    /**
     * The customer's saved payment methods under "List", beside the status block.
     */
    public static class ResponseValue {
        @SerializedName("d")
        private Response status;

        public Response getStatus() {
            return status;
        }

        public List<PaymentMethod> getPaymentMethods() {
            // Throws NullPointerException when the reply has no "d" object, and returns null when
            // "List" is absent.
            return status.paymentMethods;
        }
    }

    public static class Response extends Status {
        @SerializedName("List")
        private List<PaymentMethod> paymentMethods;
    }
}
