/*
 * Carries the choices made while updating an intent: the selected payment instrument id and
 * shipping address id. It also holds a flag marking the update as a ThreeDS verification response,
 * together with its PaRes payload.
 */
package com.pelvinex.checkout.vco.request.walletservice;

public class IntentUpdateRequest {
	private static final long serialVersionUID = 66436L;
	private String paymentInstrumentId;
	private String shippingAddressId;
	/**
	 * A primitive boolean, so it defaults to false and can never be null.
	 */
	private boolean isThreeDSVerificationResponse;
	private String paResPayload;
	
	public void setPaymentInstrumentId(String paymentInstrumentId) {
		this.paymentInstrumentId = paymentInstrumentId;
	}
	public void setShippingAddressId(String shippingAddressId) {
		this.shippingAddressId = shippingAddressId;
	}
	/**
	 * The setter keeps the is-prefix in its name.
	 */
	public void setIsThreeDSVerificationResponse(boolean isThreeDSVerificationResponse) {
		this.isThreeDSVerificationResponse = isThreeDSVerificationResponse;
	}
	public void setPaResPayload(String paResPayload) {
		this.paResPayload = paResPayload;
	}
}
