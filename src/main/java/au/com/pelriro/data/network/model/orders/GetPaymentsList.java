/*
 * Models the payment history call. The request has no fields, so Gson sends an empty object. The
 * answer's "d" block is read as Result, which adds the "List" of PaymentItem rows to the shared
 * status; callers reach them through getResult and then getPaymentItems.
 */
package au.com.pelriro.data.network.model.orders;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetPaymentsList {

    public static class RequestValues {
    }

    /**
     * The customer's paid orders, newest first, under "List" in the "d" object.
     */
    public static class ResponseValue {
        @SerializedName("d")
        private Result result;

        public Result getResult() {
            return result;
        }

        public static class Result extends Status {
            /**
             * Declared as ArrayList rather than List, so Gson builds an ArrayList; null if "List"
             * is absent.
             */
            @SerializedName("List")
            private ArrayList<PaymentItem> paymentItems;

            public ArrayList<PaymentItem> getPaymentItems() {
                return paymentItems;
            }
        }

        public static class PaymentItem {
            @SerializedName("OrderCode")
            private String orderCode;
            @SerializedName("Date")
            private String date;
            /**
             * Kept as the double sent; Status beside it is free text, not an enum.
             */
            @SerializedName("Amount")
            private double amount;
            @SerializedName("Status")
            private String status;

            public String getOrderCode() {
                return orderCode;
            }

            public double getAmount() {
                return amount;
            }

            public String getDate() {
                return date;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
