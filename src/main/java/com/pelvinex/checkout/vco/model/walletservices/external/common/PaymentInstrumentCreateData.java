package com.pelvinex.checkout.vco.model.walletservices.external.common;

public final class PaymentInstrumentCreateData extends PaymentCard {
	/**
	 * Full account number, held alongside the fields inherited from PaymentCard.
	 */
	private String accountNumber;

	public final String getAccountNumber() {
		return accountNumber;
	}

	public final void setAccountNumber(String str) {
		accountNumber = str;
	}

}
