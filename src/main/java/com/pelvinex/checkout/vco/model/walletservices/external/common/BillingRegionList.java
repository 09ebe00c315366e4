/*
 * Wraps the billing regions. getRegion creates an empty ArrayList on the first call and returns
 * that same live list afterwards, so callers add regions through it.
 */
package com.pelvinex.checkout.vco.model.walletservices.external.common;

import java.util.ArrayList;
import java.util.List;

public final class BillingRegionList
{
	private List<BillingRegion> region;
	
	public final List<BillingRegion> getRegion()
	{
		if (this.region == null)
		  {
		    this.region = new ArrayList();
		  }
	    return this.region;
	}
}
