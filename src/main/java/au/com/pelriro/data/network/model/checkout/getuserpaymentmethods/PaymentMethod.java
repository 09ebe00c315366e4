/*
 * Holds one saved payment method read by Gson, either from the "List" of the saved-methods reply
 * or from the "Value" of the save-card reply.
 */
package au.com.pelriro.data.network.model.checkout.getuserpaymentmethods;

import com.google.gson.annotations.SerializedName;

/**
 * A saved payment method of the customer.
 */
public class PaymentMethod {
    @SerializedName("ID")
    private String id;
    @SerializedName("CardType")
    private String cardType;
    @SerializedName("MaskedNumber")
    private String maskedNumber;
    @SerializedName("IsDefault")
    private boolean isDefault;

    public String getId() {
        return id;
    }

    public String getCardType() {
        return cardType;
    }

    /**
     * The only setter, so card type is the one field callers can change after reading.
     */
    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getMaskedNumber() {
        return maskedNumber;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
