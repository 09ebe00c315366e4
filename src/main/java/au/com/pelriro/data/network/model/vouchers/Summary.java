package au.com.pelriro.data.network.model.vouchers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Summary {
    @Expose
    @SerializedName(value = "Delivery")
    private Double delivery;
    @Expose
    @SerializedName(value = "Discount")
    private Double discount;
    @Expose
    @SerializedName(value = "Subtotal")
    private Double subtotal;
    /**
     * Integer, unlike the Double fields, so a fractional tax makes Gson reject the reply.
     */
    @Expose
    @SerializedName(value = "Tax")
    private Integer tax;
    @Expose
    @SerializedName(value = "Total")
    private Double total;

    public Double getDelivery() {
        return delivery;
    }

    public Double getDiscount() {
        return discount;
    }

    public Double getSubtotal() {
        return subtotal;
    }

    public Integer getTax() {
        return tax;
    }

    public Double getTotal() {
        return total;
    }
}
