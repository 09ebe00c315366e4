/*
 * Models the request and answer for one order's payment details. The request carries just the
 * order code. The answer wraps a "d" status block whose "Value" holds PaymentDetails, which
 * getPaymentDetails returns directly, skipping the status. PaymentDetails splits the amount
 * between voucher and card, adds the delivery price and total, and lists the ordered lines as
 * OrderItem.
 */
package au.com.pelriro.data.network.model.orders;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

import java.util.List;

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

        /**
         * Gives null when the answer had no "Value" key; the status fields of d are not consulted.
         */
        public PaymentDetails getPaymentDetails() {
            return d.value;
        }
    }

    public static class Response extends Status {
        @SerializedName("Value")
        private PaymentDetails value;
    }

    public static class PaymentDetails {
        /**
         * Gson fills these fields from the keys named; a missing number stays 0 and a missing flag
         * false.
         */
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
        @SerializedName("DeliveryPrice")
        private double deliveryPrice;
        @SerializedName("Total")
        private double total;
        @SerializedName("DeliveryAddress")
        private String deliveryAddress;
        /**
         * Kept as the text the answer sent; no date parsing happens here.
         */
        @SerializedName("ApprovedDate")
        private String approvedDate;
        /**
         * Null, not an empty list, if the answer had no "Items" key.
         */
        @SerializedName("Items")
        private List<OrderItem> items;

        public boolean isVoucherPayment() {
            return voucherPayment;
        }

        public boolean isCreditCardPayment() {
            return creditCardPayment;
        }

        public double getCardAmount() {
            return cardAmount;
        }

        public double getVoucherAmount() {
            return voucherAmount;
        }

        public double getDeliveryPrice() {
            return deliveryPrice;
        }

        public double getTotal() {
            return total;
        }

        public String getDeliveryAddress() {
            return deliveryAddress;
        }

        public String getApprovedDate() {
            return approvedDate;
        }

        public List<OrderItem> getItems() {
            return items;
        }
    }

    /**
     * One line of the order.
     */
    public static class OrderItem {
        @SerializedName("Name")
        private String name;
        @SerializedName("Size")
        private String size;
        @SerializedName("Quantity")
        private int quantity;
        /**
         * Read as a double exactly as sent; no rounding is applied here.
         */
        @SerializedName("Price")
        private double price;

        public String getName() {
            return name;
        }

        public String getSize() {
            return size;
        }

        public int getQuantity() {
            return quantity;
        }

        public double getPrice() {
            return price;
        }
    }
}
