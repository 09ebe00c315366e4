/*
 * Models Ourpay's answer for an amount. Unlike the other models here, it reads top-level
 * "Settings" and "Plan" keys, with no "d" wrapper or status fields. Settings carries display text,
 * links and the currency. Plan gives the range of instalment counts, an AmountRange, and a
 * Frequency that holds only a label.
 */
package au.com.pelriro.data.network.model.ourpaydata;

import com.google.gson.annotations.SerializedName;

/**
 * Ourpay's settings and the instalment plan it offers for the asked amount.
 */
public class OurpayDataResponse {
    /**
     * Null when the answer lacked "Settings"; callers read nested fields through it, so each level
     * may need a null check.
     */
    @SerializedName("Settings")
    private Settings settings;
    @SerializedName("Plan")
    private Plan plan;

    public Settings getSettings() {
        return settings;
    }

    public Plan getPlan() {
        return plan;
    }

    public static class Settings {
        @SerializedName("LogoUrl")
        private String logoUrl;
        @SerializedName("Name")
        private String name;
        @SerializedName("Title")
        private String title;
        @SerializedName("Url")
        private String url;
        @SerializedName("Currency")
        private String currency;

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getCurrency() {
            return currency;
        }
    }

    public static class Plan {
        /**
         * Missing counts stay 0, since these are primitive ints.
         */
        @SerializedName("MinInstalments")
        private int minInstalments;
        @SerializedName("MaxInstalments")
        private int maxInstalments;
        @SerializedName("AmountRange")
        private AmountRange amountRange;
        @SerializedName("Frequency")
        private Frequency frequency;

        public int getMinInstalments() {
            return minInstalments;
        }

        public int getMaxInstalments() {
            return maxInstalments;
        }

        public AmountRange getAmountRange() {
            return amountRange;
        }

        public Frequency getFrequency() {
            return frequency;
        }
    }

    public static class AmountRange {
        /**
         * A boxed Double, so a missing "Min" or "Max" stays null, and unboxing it into a double
         * throws NullPointerException.
         */
        @SerializedName("Min")
        private Double min;
        @SerializedName("Max")
        private Double max;

        public Double getMin() {
            return min;
        }

        public Double getMax() {
            return max;
        }
    }

    public static class Frequency {
        /**
         * The only frequency field Gson reads.
         */
        @SerializedName("Label")
        private String label;

        public String getLabel() {
            return label;
        }
    }
}
