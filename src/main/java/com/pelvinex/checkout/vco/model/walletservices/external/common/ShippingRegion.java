/*
 * One shipping region identified by its country code, which ShippingConstraints.isCountryAccepted
 * compares case-insensitively against the requested code.
 */
package com.pelvinex.checkout.vco.model.walletservices.external.common;

public final class ShippingRegion
{
  private static final long serialVersionUID = 66436L;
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
