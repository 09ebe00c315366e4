/*
 * Data holder for authentication results: ECI description and raw bytes, PARes status, PARes and
 * VERes timestamps, an XID and an enrollment flag that defaults to false.
 */
package com.pelvinex.checkout.vco.model.walletservices.external.common;

public final class ThreeDSAuthentication
{
  private static final long serialVersionUID = 66436L;
  private String eciDescription;
  private byte[] eciRaw;
  private ParesStatus paresStatus;
  private Long paresTimestamp;
  private Long veresTimestamp;
  private String xid;
  private boolean veresEnrolled = false;
}
