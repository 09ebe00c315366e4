/*
 * Holds a risk result: advice, AVS and CVV response codes, a code and a numeric score that
 * defaults to 0.
 */
package com.pelvinex.checkout.vco.model.walletservices.external.common;

public final class RiskAssessment
{

  private static final long serialVersionUID = 66436L;
  private String advice;
  private String avsResponseCode;
  private String code;
  private String cvvResponseCode;
  private long score;
  
  public RiskAssessment(){};
}
