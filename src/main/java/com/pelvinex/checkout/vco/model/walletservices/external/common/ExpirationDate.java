/*
 * Card expiration as separate month and year strings. Neither value is parsed or range-checked, so
 * any text, including null, is stored exactly as given.
 */
package com.pelvinex.checkout.vco.model.walletservices.external.common;

public final class ExpirationDate
{
  private static final long serialVersionUID = 66436L;
  private String month;
  private String year;

  public final String getMonth()
  {
    return this.month;
  }

  public final void setMonth(String month)
  {
    this.month = month;
  }

  public final String getYear()
  {
    return this.year;
  }

  public final void setYear(String year)
  {
    this.year = year;
  }
}
