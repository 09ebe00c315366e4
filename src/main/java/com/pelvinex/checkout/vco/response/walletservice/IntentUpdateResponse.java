package com.pelvinex.checkout.vco.response.walletservice;

import com.pelvinex.checkout.vco.model.walletservices.external.common.PartialPaymentInstrument;
import com.pelvinex.checkout.vco.model.walletservices.external.common.ThreeDSChallenge;

/**
 * Inherits the encrypted payload, key and partial shipping address from EncPaymentDataResponse
 * alongside the 3DS fields.
 */
public class IntentUpdateResponse extends EncPaymentDataResponse {

    private static final long serialVersionUID = 66436L;

    private String riskDecision;

    private String paymentMethodType;

    private ThreeDSChallenge threeDSData;


    /**
     * Primitive boolean, so it reads false when no value was set; threeDSApplied behaves the same
     * way.
     */
    private boolean threeDSRequired;

    private PartialPaymentInstrument partialPaymentInstrument;

    /**
     * threeDSApplied and riskDecision have no getters in this class.
     */
    private boolean threeDSApplied;
    /***
     * Default Constructor
     */
    public IntentUpdateResponse() {
        super();
    }

    /**
     * Returns the payment method type
     *
     * @return paymentMethodType.
     */
    public String getPaymentMethodType(){

        return paymentMethodType;
    }

    /**
     * Returns if the transaction requires 3ds authentication
     *
     * @return threeDSRequired.
     */
    public boolean isThreeDSRequired() {
        return threeDSRequired;
    }

    /**
     * Returns the 3ds Authentication Data
     *
     * @return The threedsData
     */
    public ThreeDSChallenge getThreeDSData() {
        // May be null when no challenge data was set.
        return threeDSData;
    }

    /**
     * @return Partial Payment Instrument
     */
    public PartialPaymentInstrument getPartialPaymentInstrument() {
        return partialPaymentInstrument;
    }

}
