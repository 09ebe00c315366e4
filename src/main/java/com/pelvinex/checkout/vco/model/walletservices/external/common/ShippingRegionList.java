/*
 * Wraps the shipping regions in a list that getRegion creates empty on the first call. Callers add
 * regions to that returned live list.
 */
package com.pelvinex.checkout.vco.model.walletservices.external.common;

import java.util.ArrayList;
import java.util.List;

public final class ShippingRegionList
{
  private static final long serialVersionUID = 66436L;

  private List<ShippingRegion> region;

  public final List<ShippingRegion> getRegion()
  {
    if (this.region == null)
    {
      this.region = new ArrayList();
    }

    return this.region;
  }
}
