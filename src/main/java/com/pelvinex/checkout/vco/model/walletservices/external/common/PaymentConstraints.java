/*
 * Describes which payments a checkout accepts: a list of supported payment types, a currency, and
 * Canadian debit and debit-card acceptance flags. isCardBrandSupported looks up a brand in that
 * type list.
 */
package com.pelvinex.checkout.vco.model.walletservices.external.common;

import java.util.Iterator;

/**
 * Available payment constraints
 */
public final class PaymentConstraints {
	/**
	 * Indicates which payment types are supported
	 */
	private PaymentTypeList paymentTypes;

	/**
	 * Payment currency code
	 **/
	private String paymentCurrency;

	/**
	 * Indicates whether Canadian debit cards are accepted
	 */
	private Boolean acceptCanadianVISADebit;
	private Boolean acceptDebitCards;

	public final Boolean getAcceptDebitCards() {
		return acceptDebitCards;
	}

	private static final long serialVersionUID = 66436L;

	public final PaymentTypeList getPaymentTypes() {
		return paymentTypes;
	}

	public final void setPaymentTypes(PaymentTypeList paymentTypeList) {
		paymentTypes = paymentTypeList;
	}

	public final void setPaymentCurrency(String str) {
		paymentCurrency = str;
	}

	public final Boolean getAcceptCanadianVISADebit() {
		return acceptCanadianVISADebit;
	}

	public final void setAcceptCanadianVISADebit(Boolean flag) {
		acceptCanadianVISADebit = flag;
	}

	/**
	 * Scans the payment types in order and returns true at the first one whose card brand equals
	 * s, ignoring case. For example, "visa" matches "VISA". An empty list, or a list with no
	 * match, returns false. The type list, and each brand checked before a match, must be
	 * non-null, or a NullPointerException follows.
	 */
	public final boolean isCardBrandSupported(String s) {
		Iterator<PaymentType> iterator = paymentTypes.getPaymentTypes()
				.iterator();

		PaymentType paymentType;
		do {
			if (!iterator.hasNext()) {
				return false;
			}

			paymentType = iterator.next();
		} while (!paymentType.getCardBrand().equalsIgnoreCase(s));

		return true;
	}
}
