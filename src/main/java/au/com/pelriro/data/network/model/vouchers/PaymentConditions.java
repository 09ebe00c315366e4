/*
 * Reads the minimum and maximum amount thresholds from JSON. Both are boxed Double, so a missing
 * key makes the getter return null rather than 0.
 */
package au.com.pelriro.data.network.model.vouchers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentConditions{
    @Expose
    @SerializedName(value = "MaxAmountThreshold")
    private Double maxAmountThreshold;
    @Expose
    @SerializedName(value = "MinAmountThreshold")
    private Double minAmountThreshold;

    public Double getMaxAmountThreshold() {
        return maxAmountThreshold;
    }

    public Double getMinAmountThreshold() {
        return minAmountThreshold;
    }
}
