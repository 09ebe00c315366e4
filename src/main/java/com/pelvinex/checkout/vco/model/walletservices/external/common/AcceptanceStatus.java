/*
 * Extends AddressProfile with an id, an error-message collapse flag, a verification status and two
 * acceptance flags. Construction sets accepted to true and billingAccepted to false, and this
 * class has getters for both but no setter.
 */
package com.pelvinex.checkout.vco.model.walletservices.external.common;

public class AcceptanceStatus extends AddressProfile
{
	private static final long serialVersionUID = 66436L;
	private String id;
	private boolean errorMsgCollapsed;
	
	/**
	 * Boxed Boolean, so getAccepted returns an object; after construction it is Boolean.TRUE, not
	 * null.
	 */
	private Boolean accepted;
	private boolean billingAccepted;
	private VerificationStatus verificationStatus;

	public AcceptanceStatus()
	{
		this.accepted = Boolean.valueOf(true);
		this.billingAccepted = false;
	}

	public final boolean isErrorMsgCollapsed()
	{
		return this.errorMsgCollapsed;
	}

	public final void setErrorMsgCollapsed(boolean errorMsgCollapsed)
	{
		this.errorMsgCollapsed = errorMsgCollapsed;
	}

	public final String getId()
	{
		return this.id;
	}

	public final void setId(String id)
	{
	  this.id = id;
	}

	public final Boolean getAccepted()
	{
		return this.accepted;
	}

	public final boolean isBillingAccepted()
	{
		return this.billingAccepted;
	}
}
