/*
 * Wraps the remove-method call. RequestValue sends the method's id and card type, and
 * ResponseValue reads the "d" object into a Response, then reads its flags and message straight
 * from it.
 */
package au.com.pelriro.data.network.model.checkout;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

public class RemoveUserPaymentMethod {

    public static class RequestValue {
        public String paymentMethodID;
        public String cardType;

        public RequestValue(String paymentMethodID, String cardType) {
            this.paymentMethodID = paymentMethodID;
            this.cardType = cardType;
        }
    }

    /**
     * Whether the method was removed and whether it was the default one.
     */
    public static class ResponseValue {
        @SerializedName("d")
        private Response d;

        public boolean isRemoved() {
            // Each getter here dereferences d, so all three throw NullPointerException when the
            // reply has no "d" object. Missing flags read as false.
            return d.removed;
        }

        public boolean isDefault() {
            return d.isDefault;
        }

        public String getMessage() {
            return d.getMessage();
        }
    }

    public static class Response extends Status {
        @SerializedName("IsRemoved")
        private boolean removed;
        @SerializedName("IsDefault")
        private boolean isDefault;
    }
}
