/*
 * Holds an update to a payment instrument under an intent, with the instrument given as a
 * PaymentCard plus a billing address id.
 */
package com.pelvinex.checkout.vco.request.walletservice;

import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentCard;

public class PaymentInstrumentUpdateRequest {
	private String intentId;
	/**
	 * Typed as PaymentCard here, while the create request uses PaymentInstrumentCreateData for the
	 * same field name.
	 */
	private PaymentCard paymentInstrument;

	public void setIntentId(String intentId) {
		this.intentId = intentId;
	}

	public void setPaymentInstrument(PaymentCard paymentInstrument) {
		this.paymentInstrument = paymentInstrument;
	}
	private String billingAddressId;

	public void setBillingAddressId(String billingAddressId) {
		this.billingAddressId = billingAddressId;
	}
	
}
