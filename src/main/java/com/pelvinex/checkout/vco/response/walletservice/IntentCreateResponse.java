/*
 * Describes a created intent on top of BaseResponse: its id, the payment instruments and shipping
 * address statuses, merchant configuration, card art and user info. The two list getters create an
 * empty list on first read when the field is null, so callers can iterate or add without null
 * checks. The other getters return their fields as stored, which may be null.
 */
package com.pelvinex.checkout.vco.response.walletservice;

import com.pelvinex.checkout.vco.model.walletservices.external.common.AcceptanceStatus;
import com.pelvinex.checkout.vco.model.walletservices.external.common.BaseResponse;
import com.pelvinex.checkout.vco.model.walletservices.external.common.CardImage;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentInstrument;
import com.pelvinex.internal.MerchantProfile;
import com.pelvinex.internal.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class IntentCreateResponse extends BaseResponse {

    private String intentId;

    public String getIntentId(){
        return intentId;
    }

    private static final long serialVersionUID = 66436L;

    private List<PaymentInstrument> paymentInstrument;

    private List<AcceptanceStatus> shippingAddress;

    private MerchantProfile merchantConfig;

    private CardImage cardArt;
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /***
     * Default Constructor
     */
    public IntentCreateResponse() {
        super();
    }

    /***
     * Returns the PaymentInstrument
     * @return paymentInstrument.
     */
    public List<PaymentInstrument> getPaymentInstrument() {

        // Creates the empty ArrayList once and keeps it, so later calls return the same list and
        // items added to it persist.
        if (paymentInstrument == null)
            paymentInstrument = new ArrayList<PaymentInstrument>();
        return paymentInstrument;
    }

    /***
     * Sets the PaymentInstrument
     * @param paymentInstrument.
     */
    public void setPaymentInstrument(List<PaymentInstrument> paymentInstrument) {
        // Stores the reference as given; passing null makes the next getPaymentInstrument call
        // create a new empty list.
        this.paymentInstrument = paymentInstrument;
    }

    /**
     * Returns the Shipping Address list
     *
     * @return shippingAddress.
     */
    public List<AcceptanceStatus> getShippingAddress() {
        // Same lazy rule as getPaymentInstrument: a null field becomes a stored empty list on
        // first read.
        if (shippingAddress == null)
            shippingAddress = new ArrayList<AcceptanceStatus>();
        return shippingAddress;
    }

    public MerchantProfile getMerchantConfig() {
        return merchantConfig;
    }

    public CardImage getCardArt() {
        return cardArt;
    }
}
