/*
 * Describes billing rules: an enabled flag, a currency code and the list of country codes accepted
 * for billing, which isRegionAccepted searches case-insensitively.
 */
package com.pelvinex.checkout.vco.model.walletservices.external.common;

public final class BillingConstraints
{
	private BillingRegionList acceptedRegions;
	private Boolean billingEnabled;
	private String currencyCode;

	public final void setBillingEnabled(Boolean billingEnabled)
	{
		this.billingEnabled = billingEnabled;
	}

	public final void setCurrencyCode(String currencyCode)
	{
		this.currencyCode = currencyCode;
	}

	public final BillingRegionList getAcceptedRegions()
	{
		// Lazily creates an empty list, so callers can add regions to the returned list without a
		// null check.
		if (this.acceptedRegions == null)
		{
			this.acceptedRegions = new BillingRegionList();
		}
    return this.acceptedRegions;
	}

	public final void setAcceptedRegions(BillingRegionList acceptedRegions)
	{
		this.acceptedRegions = acceptedRegions;
	}
  
	public final boolean isRegionAccepted(String countryCode)
	{
		boolean accepted = false;
	    
		// An absent list is replaced with an empty one, so the loop runs zero times and the method
		// returns false.
		if (this.acceptedRegions == null)
	    {
			this.acceptedRegions = new BillingRegionList();
		  }
	    
	    for (BillingRegion localBillingRegion : this.acceptedRegions.getRegion()) {
	        // Compares ignoring case, so "us" matches a stored "US"; a null countryCode never
	        // matches.
	        if (localBillingRegion.getCountryCode().equalsIgnoreCase(countryCode)) {
	          accepted = true;
	          break;
	        }
	      }
	    
		return accepted;
	}
}
