/*
 * Adds the merchant's profile and status to the base response, each returned as stored by its
 * getter.
 */
package com.pelvinex.checkout.vco.response;

import com.pelvinex.checkout.vco.model.walletservices.external.common.BaseResponse;
import com.pelvinex.internal.MerchantProfile;
import com.pelvinex.internal.MerchantStatus;

public class MerchantConfigResponse extends BaseResponse {
	private static final long serialVersionUID = 66436L;
	
	/**
	 * Named merchantConfig but typed MerchantProfile; getMerchantConfig returns it unchanged, or
	 * null if absent.
	 */
	private MerchantProfile merchantConfig;
	private MerchantStatus merchantStatus;
	public MerchantProfile getMerchantConfig() {
		return merchantConfig;
	}
	public MerchantStatus getMerchantStatus() {
		return merchantStatus;
	}
	
}
