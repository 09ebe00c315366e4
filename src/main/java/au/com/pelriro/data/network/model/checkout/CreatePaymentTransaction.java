package au.com.pelriro.data.network.model.checkout;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

public class CreatePaymentTransaction {

    /**
     * Pays the basket with a saved payment method (or a one-off nonce); the shop turns the
     * basket into an order; the payment type "mypay" pays it with Ourpay instead.
     */
    public static class RequestValue {
        public String paymentMethodID;
        public String paymentMethodNonce;
        public String paymentType;

        public RequestValue(String paymentMethodID, String paymentMethodNonce) {
            this.paymentMethodID = paymentMethodID;
            this.paymentMethodNonce = paymentMethodNonce;
        }
    }

    /**
     * The new order's code and amount, under "Value".
     */
    public static class ResponseValue {
        @SerializedName("d")
        private Response status;

        public Response getStatus() {
            return status;
        }
    }

    public static class Response extends Status {
        @SerializedName("Value")
        private Transaction transaction;

        public Transaction getTransaction() {
            return transaction;
        }
    }

    public static class Transaction {
        @SerializedName("OrderCode")
        private String orderCode;
        @SerializedName("Amount")
        private double amount;

        public String getOrderCode() {
            return orderCode;
        }

        public double getAmount() {
            return amount;
        }
    }
}
