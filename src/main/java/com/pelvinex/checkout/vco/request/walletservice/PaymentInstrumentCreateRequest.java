/*
 * Holds the data to add a payment instrument under an intent: the intent id, the instrument's
 * creation data and its billing address id.
 */
package com.pelvinex.checkout.vco.request.walletservice;

import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentInstrumentCreateData;

public class PaymentInstrumentCreateRequest {
	private String intentId;
	private PaymentInstrumentCreateData paymentInstrument;

	public void setIntentId(String intentId) {
		this.intentId = intentId;
	}

	public void setPaymentInstrument(PaymentInstrumentCreateData paymentInstrument) {
		this.paymentInstrument = paymentInstrument;
	}
	/**
	 * Refers to the billing address by id instead of embedding an address object.
	 */
	private String billingAddressId;

	public void setBillingAddressId(String billingAddressId) {
		this.billingAddressId = billingAddressId;
	}
	
}
