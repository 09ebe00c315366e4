/*
 * Wraps a list of payment types. getPaymentTypes creates an empty ArrayList on the first call and
 * returns that same live list on every later call.
 */
package com.pelvinex.checkout.vco.model.walletservices.external.common;

import java.util.ArrayList;
import java.util.List;

public final class PaymentTypeList
{
  private static final long serialVersionUID = 66436L;

  private List<PaymentType> paymentType;

  public final List<PaymentType> getPaymentTypes()
  {
    if (this.paymentType == null)
    {
      this.paymentType = new ArrayList();
    }
    
    return this.paymentType;
  }
  
  public PaymentTypeList(){};
  
}
