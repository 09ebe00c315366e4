/*
 * A single billing region identified by its country code, the value
 * BillingConstraints.isRegionAccepted compares against.
 */
package com.pelvinex.checkout.vco.model.walletservices.external.common;

public final class BillingRegion
{
	private String countryCode;

	public final String getCountryCode()
	{
		return this.countryCode;
	}

	public final void setCountryCode(String countryCode)
	{
		this.countryCode = countryCode;
	}
}
