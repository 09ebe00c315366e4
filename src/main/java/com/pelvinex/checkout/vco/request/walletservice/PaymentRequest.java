/*
 * Holds the payment details of an order. It has the same source, channel, merchant config, amount
 * and custom-data fields as the intent creation request, but lacks its key, identifiers and button
 * fields. The class has no setters or getters, so its fields are reached only without accessors.
 */
package com.pelvinex.checkout.vco.request.walletservice;

import com.pelvinex.checkout.vco.model.walletservices.external.common.IntentChannel;
import com.pelvinex.checkout.vco.model.walletservices.external.common.MerchantIntentConfig;
import com.pelvinex.checkout.vco.model.walletservices.external.common.NvPairs;
import com.pelvinex.checkout.vco.model.walletservices.external.common.WalletOwnerType;

public class PaymentRequest {
	private static final long serialVersionUID = 66436L;
	private WalletOwnerType eventSource;
	private MerchantIntentConfig merchantConfig;
	private IntentChannel channel;
	private String description;
	private String subtotal;
	private String discount;
	/**
	 * The total is a separate string; nothing here ties it to subtotal, tax or discount.
	 */
	private String total;
	private String currencyCode;
	private String shippingHandling;
	private String tax;
	private String giftWrap;
	private String misc;
	private String orderId;
	private String promoCode;
	private NvPairs customData;

	private String merchantRequestId;

}
