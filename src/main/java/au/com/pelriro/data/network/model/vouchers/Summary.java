/*
 * Holds the order's money figures as read from JSON: delivery, discount, subtotal, tax and total,
 * with a getter for each. All are boxed Double, so any absent key gives null, and callers doing
 * arithmetic must check for that first.
 */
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
     * Double, as the other money fields are, so a tax with cents is read too.
     */
    @Expose
    @SerializedName(value = "Tax")
    private Double tax;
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

    public Double getTax() {
        return tax;
    }

    public Double getTotal() {
        return total;
    }
}
