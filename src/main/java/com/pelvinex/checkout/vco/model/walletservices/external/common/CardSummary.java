package com.pelvinex.checkout.vco.model.walletservices.external.common;

/**
 * No setters are declared, so these fields can only be filled through reflection.
 */
public final class CardSummary {
	/**
	 * 
	 * Indicates the type of payment
	 **/
	private PaymentType paymentType;

	/**
	 * 
	 * Last four digits of credit card
	 **/
	private String lastFourDigits;

	public final String getLastFourDigits() {
		return lastFourDigits;
	}

	public final PaymentType getPaymentType() {
		return paymentType;
	}
}
