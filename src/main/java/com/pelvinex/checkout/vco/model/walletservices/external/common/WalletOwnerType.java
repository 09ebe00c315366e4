/*
 * Wallet owner kinds, each stored with a display string. For example, LIGHTBOX maps to "Lightbox",
 * while LightboxTW keeps its mixed-case name.
 */
package com.pelvinex.checkout.vco.model.walletservices.external.common;

public enum WalletOwnerType
{
  CONSUMER("Consumer"), 

  LightboxTW("LightboxTW"), 

  LIGHTBOX("Lightbox"), 

  ISSUER("Issuer");

  private final String value;

  private WalletOwnerType(String value)
  {
    this.value = value;
  }
}
