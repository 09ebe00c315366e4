/*
 * Adds an account number, a phone number and a billing address to the PaymentCard data sent to
 * create a card. The phone number has a setter only.
 */
package com.pelvinex.checkout.vco.model.walletservices.external.common;

public final class PaymentInstrumentCreateData extends PaymentCard {
	private String accountNumber;
	private String phone;
	private AcceptanceStatus billingAddress;

	public final void setPhone(String phone) {
		this.phone = phone;
	}

	public final void setBillingAddress(AcceptanceStatus billingAddress) {
		this.billingAddress = billingAddress;
	}

	public final AcceptanceStatus getBillingAddress() {
		return billingAddress;
	}

	public final String getAccountNumber() {
		return accountNumber;
	}

	public final void setAccountNumber(String str) {
		accountNumber = str;
	}

}
