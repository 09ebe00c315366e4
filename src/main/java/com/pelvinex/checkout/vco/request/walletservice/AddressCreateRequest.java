/*
 * Holds what is needed to create an address tied to an intent: the intent id, the address profile
 * and a validation flag.
 */
package com.pelvinex.checkout.vco.request.walletservice;

import com.pelvinex.checkout.vco.model.walletservices.external.common.AddressProfile;

public class AddressCreateRequest {
	private static final long serialVersionUID = 66436L;
	/**
	 * Defaults to true, so validation stays on unless setValidate is called; as a Boolean it can
	 * also be set to null.
	 */
	private Boolean validate = true;
	private String intentId;
	private AddressProfile address;
	public void setIntentId(String intentId) {
		this.intentId = intentId;
	}
	public void setAddress(AddressProfile address) {
		this.address = address;
	}
	public void setValidate(Boolean validate) {
		this.validate = validate;
	}
	
}
