/*
 * Holds the basket's "Ourpay" object: a list of PlannedTransaction entries, each with its own date
 * string, status code and amount.
 */
package au.com.pelriro.data.network.model.checkout.getcurrentorder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The instalment plan of a basket paid with Ourpay.
 */
public class GetCurrentOrderOurpay {
    @SerializedName("PlannedTransactions")
    private List<PlannedTransaction> plannedTransactions;

    public List<PlannedTransaction> getPlannedTransactions() {
        return plannedTransactions;
    }

    /**
     * One instalment; status 2 means paid.
     */
    public static class PlannedTransaction {
        /**
         * Kept as the reply's text, since nothing here parses it into a date.
         */
        @SerializedName("Date")
        private String date;
        /**
         * Compare against 2 to find a paid instalment. A missing "Status" reads as 0, which is not
         * the paid value.
         */
        @SerializedName("Status")
        private int status;
        @SerializedName("Amount")
        private double amount;

        public String getDate() {
            return date;
        }

        public int getStatus() {
            return status;
        }

        public double getAmount() {
            return amount;
        }
    }
}
