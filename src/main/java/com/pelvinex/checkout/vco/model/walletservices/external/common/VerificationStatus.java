/*
 * Verification outcomes; AcceptanceStatus holds one of these in its verificationStatus field.
 */
package com.pelvinex.checkout.vco.model.walletservices.external.common;

public enum VerificationStatus
{
  NOT_VERIFIED, 

  VERIFIED, 

  FAILED, 

  CHANGED, 

  CONSUMER_OVERRIDE;
}
