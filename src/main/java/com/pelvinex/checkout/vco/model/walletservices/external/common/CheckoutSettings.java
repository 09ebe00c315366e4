package com.pelvinex.checkout.vco.model.walletservices.external.common;

/**
 * The merchant's checkout settings from the merchant config.
 */
public final class CheckoutSettings
{
	private String reviewAction;

	public final String getReviewAction()
	{
		return this.reviewAction;
	}
}
