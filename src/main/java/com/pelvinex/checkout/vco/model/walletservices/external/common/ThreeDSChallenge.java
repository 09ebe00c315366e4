/*
 * Carries a challenge's ACS URL and payload, read through getAcsUrl and getPayload. No setter
 * assigns either field.
 */
package com.pelvinex.checkout.vco.model.walletservices.external.common;

public final class ThreeDSChallenge
{
	private static final long serialVersionUID = 66436L;
	
	private String acsURL;
	private String payload;

	public final String getAcsUrl()
	{
		return this.acsURL;
	}

	public final String getPayload()
	{
		return this.payload;
	}
  
	public ThreeDSChallenge(){};
}
