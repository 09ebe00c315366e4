package au.com.pelriro.data.network.model.orders;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

public class GetOrderPaymentDetails {

    public static class RequestValues {
        public String orderCode;

        public RequestValues(String orderCode) {
            this.orderCode = orderCode;
        }
    }

    /**
     * How one order was paid, under "Value" in the "d" object.
     */
    public static class ResponseValue {
        @SerializedName("d")
        private Response d;

        public PaymentDetails getPaymentDetails() {
            return d.value;
        }
    }

    public static class Response extends Status {
        @SerializedName("Value")
        private PaymentDetails value;
    }

    public static class PaymentDetails {
        @SerializedName("OrderCode")
        private String orderCode;
        @SerializedName("IsVoucherPayment")
        private boolean voucherPayment;
        @SerializedName("IsCreditCardPayment")
        private boolean creditCardPayment;
        @SerializedName("VoucherAmount")
        private double voucherAmount;
        @SerializedName("CardAmount")
        private double cardAmount;

        public boolean isVoucherPayment() {
            return voucherPayment;
        }

        public boolean isCreditCardPayment() {
            return creditCardPayment;
        }

        public double getCardAmount() {
            return cardAmount;
        }
    }
}
