/*
 * Card types, each paired with the display string that getValue returns. The strings can differ
 * from the constant names; for example, DEBIT_CREDIT gives "DEBIT/CREDIT".
 */
package com.pelvinex.checkout.vco.model.walletservices.external.common;

public enum CardType
{
  CREDIT("CREDIT"), 

  DEBIT("DEBIT"), 

  CHARGE("CHARGE"), 

  DEBIT_CREDIT("DEBIT/CREDIT"), 

  PREPAID_VTM_ATM_ONLY("Prepaid VTM, ATM only"), 

  NONE("NONE"), 

  PREPAID("PREPAID"), 

  DEFERRED_DEBIT("DEFERRED DEBIT");

  private final String value;

  private CardType(String value)
  {
    this.value = value;
  }

  public final String getValue()
  {
    return this.value;
  }
}
