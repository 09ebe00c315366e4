/*
 * Verification states, including a consumer override, with no attached values.
 */
package com.pelvinex.checkout.vco.model.walletservices.external.common;

public enum VerificationOverride
{
  NOT_VERIFIED, 

  VERIFIED, 

  CONSUMER_OVERRIDE;
}
