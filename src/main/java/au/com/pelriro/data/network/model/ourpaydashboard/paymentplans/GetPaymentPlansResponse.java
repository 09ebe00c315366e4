package au.com.pelriro.data.network.model.ourpaydashboard.paymentplans;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The instalment plans Ourpay offers, under "List" in the "d" object.
 */
public class GetPaymentPlansResponse {
    @SerializedName("d")
    private Response d;

    public List<Plan> getPlans() {
        return d.plans;
    }

    public static class Response extends Status {
        @SerializedName("List")
        private List<Plan> plans;
    }

    /**
     * A number of instalments, how often they fall and the amounts the plan takes.
     */
    public static class Plan {
        @SerializedName("Instalments")
        private int instalments;
        @SerializedName("Frequency")
        private String frequency;
        @SerializedName("MinAmount")
        private double minAmount;
        @SerializedName("MaxAmount")
        private double maxAmount;

        public int getInstalments() {
            return instalments;
        }

        public String getFrequency() {
            return frequency;
        }

        public double getMinAmount() {
            return minAmount;
        }

        public double getMaxAmount() {
            return maxAmount;
        }
    }
}
