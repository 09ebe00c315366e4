/*
 * Extends EncPaymentDataResponse, so it carries the encrypted payment data, key and partial
 * shipping address. It adds risk and 3-D Secure data, an external client id, a payment instrument,
 * a shipping acceptance status, user data and the related PaymentRequest.
 */
package com.pelvinex.checkout.vco.response.walletservice;

import com.pelvinex.checkout.vco.model.walletservices.external.common.AcceptanceStatus;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentInstrument;
import com.pelvinex.checkout.vco.model.walletservices.external.common.RiskAssessment;
import com.pelvinex.checkout.vco.model.walletservices.external.common.ThreeDSAuthentication;
import com.pelvinex.checkout.vco.request.walletservice.PaymentRequest;
import com.pelvinex.internal.UserData;

public class GetPaymentDataResponse extends EncPaymentDataResponse {

    private static final long serialVersionUID = 66436L;
    private RiskAssessment riskData;
    private ThreeDSAuthentication threeDS;
    private String externalClientId;
    private PaymentInstrument paymentInstrument;
    private AcceptanceStatus shippingAddress;

    private UserData userData;
    private PaymentRequest paymentRequest;
    /**
     * Boxed Long, so it can hold null when no creation timestamp is present.
     */
    private Long creationTimeStamp;
}
