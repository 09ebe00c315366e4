/*
 * Shipping rules: a collectShipping flag and the accepted country codes, which isCountryAccepted
 * searches case-insensitively.
 */
package com.pelvinex.checkout.vco.model.walletservices.external.common;

public final class ShippingConstraints
{
  private static final long serialVersionUID = 66436L;
  private ShippingRegionList acceptedRegions;
  private Boolean collectShipping;

  public final Boolean getCollectShipping()
  {
    return this.collectShipping;
  }

  public final void setCollectShipping(Boolean collectShipping)
  {
    this.collectShipping = collectShipping;
  }

  public final ShippingRegionList getAcceptedRegions()
  {
    return this.acceptedRegions;
  }

  public final void setAcceptedRegions(ShippingRegionList acceptedRegions)
  {
    this.acceptedRegions = acceptedRegions;
  }

  public final boolean isCountryAccepted(String countryCode)
  {
    boolean accepted = false;

    // Unlike BillingConstraints, acceptedRegions is not created here. It must be set before this
    // call, or a NullPointerException is thrown. A null countryCode never matches.
    for (ShippingRegion region : this.acceptedRegions.getRegion()) {
      if (region.getCountryCode().equalsIgnoreCase(countryCode)) {
        accepted = true;
        break;
      }
    }

    return accepted;
  }
}
