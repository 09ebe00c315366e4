/*
 * Holds a country code and postal code. It has only getters and no constructor, so deserialization
 * fills both.
 */
package com.pelvinex.checkout.vco.model.walletservices.external.common;

/**
 * Geographical location information
 */
public final class PostalLocation {
	/**
	 * Country Code
	 **/
	private String countryCode;

	/**
	 * Postal code
	 **/
	private String postalCode;

	private static final long serialVersionUID = 66436L;

	public final String getCountryCode() {
		return countryCode;
	}

	public final String getPostalCode() {
		return postalCode;
	}
}
