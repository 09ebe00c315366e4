package com.pelvinex.checkout.vco.model.walletservices.external.common;

/**
 * The merchant's 3-D Secure setting from the merchant config.
 */
public final class ThreeDSSetup
{
	private boolean enabled;

	public final boolean isEnabled()
	{
		return this.enabled;
	}
}
