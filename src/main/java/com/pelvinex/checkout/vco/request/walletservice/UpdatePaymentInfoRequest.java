/*
 * Pairs the payment info and order info of an update in one object; with no methods, both fields
 * are reached only without accessors.
 */
package com.pelvinex.checkout.vco.request.walletservice;

import com.pelvinex.internal.OrderInfo;
import com.pelvinex.internal.PayInfo;

public class UpdatePaymentInfoRequest {
	private static final long serialVersionUID = 66436L;
	private PayInfo payInfo;
	private OrderInfo orderInfo;

}
