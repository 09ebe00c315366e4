package au.com.pelriro.data.network.model.ourpaydashboard.pastpayments;

import au.com.pelriro.data.network.model.Status;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.GetCurrentOrderOurpay;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The customer's Ourpay instalments already paid, oldest first, under "List" in the "d" object.
 */
public class GetPastPaymentsResponse {
    @SerializedName("d")
    private Response d;

    public List<GetCurrentOrderOurpay.PlannedTransaction> getTransactions() {
        return d.transactions;
    }

    public static class Response extends Status {
        @SerializedName("List")
        private List<GetCurrentOrderOurpay.PlannedTransaction> transactions;
    }
}
