/*
 * Wraps one PaymentInstrument on top of BaseResponse; the getter returns the stored field as is,
 * so it is null when no instrument was set.
 */
package com.pelvinex.checkout.vco.response.walletservice;

import com.pelvinex.checkout.vco.model.walletservices.external.common.BaseResponse;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentInstrument;

public class PaymentInstrumentResponse extends BaseResponse {

    /***
     * Returns the PaymentInstrument
     * @return paymentInstrument.
     */
    public PaymentInstrument getPaymentInstrument() {
        return paymentInstrument;
    }

    private static final long serialVersionUID = 66436L;

    private PaymentInstrument paymentInstrument;
}
