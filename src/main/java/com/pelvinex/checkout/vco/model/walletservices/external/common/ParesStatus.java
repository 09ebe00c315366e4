package com.pelvinex.checkout.vco.model.walletservices.external.common;

/**
 * Authentication response
 * 
 */
public enum ParesStatus {
	/**
	 * Successful authentication
	 */
	Y, 
	/**
	 * Authentication request is denied
	 */
	N,
	/**
	 * Authentication attempt incomplete
	 */
	A
}
