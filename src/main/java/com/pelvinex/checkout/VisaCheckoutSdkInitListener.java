/*
 * Callback contract that receives an initialization failure as an integer error code plus a
 * message.
 */
package com.pelvinex.checkout;

public interface VisaCheckoutSdkInitListener {
	public void onInitFailed(int errorCode, String errorMsg);
}
