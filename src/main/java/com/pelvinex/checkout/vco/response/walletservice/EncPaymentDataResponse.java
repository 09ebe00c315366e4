package com.pelvinex.checkout.vco.response.walletservice;

import com.pelvinex.checkout.vco.model.walletservices.external.common.BaseResponse;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PartialAddress;

/**
 * Base for responses that carry encrypted payment data. GetPaymentDataResponse and
 * IntentUpdateResponse extend it and inherit these fields.
 */
public class EncPaymentDataResponse extends BaseResponse {

    private String encPaymentData;

    private String encKey;

    /**
     * Each response class declares its own serialVersionUID, so changing this one affects
     * serialized instances of this class only.
     */
    private static final long serialVersionUID = 66436L;
    private PartialAddress partialShippingAddress;


    /***
     * Default Constructor
     */
    public EncPaymentDataResponse() {
        super();
    }

    /**
     * Returns partial shipping address.
     * @return partialShippingAddress
     */
    public PartialAddress getPartialShippingAddress() {
        return partialShippingAddress;
    }
    /***
     * Returns the encrypted payment data
     * @return encPaymentData.
     */
    public String getEncPaymentData() {
        return encPaymentData;
    }

    /***
     * Returns the encryption key
     * @return encKey.
     */
    public String getEncKey() {
        return encKey ;
    }
}
