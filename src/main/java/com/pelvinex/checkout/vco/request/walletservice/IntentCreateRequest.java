/*
 * Gathers everything needed to create a payment intent: event source, channel, merchant config,
 * the order's money amounts, identifiers and custom name-value data. Every field except the
 * signature has a setter and none has a getter, so callers fill the object step by step before
 * passing it on. No setter depends on another, so they can be called in any order. The money
 * fields are plain strings, and nothing here parses, checks or sums them.
 */
package com.pelvinex.checkout.vco.request.walletservice;

import com.pelvinex.checkout.vco.model.walletservices.external.common.IntentChannel;
import com.pelvinex.checkout.vco.model.walletservices.external.common.MerchantIntentConfig;
import com.pelvinex.checkout.vco.model.walletservices.external.common.NvPairs;
import com.pelvinex.checkout.vco.model.walletservices.external.common.WalletOwnerType;

public class IntentCreateRequest {
	private static final long serialVersionUID = 66436L;
	/**
	 * Nothing in this class reads this field, which is only written by setReferenceCallID; the
	 * annotation silences the unused-field warning.
	 */
	@SuppressWarnings("unused")
	private String referenceCallID;
	/**
	 * No method in this class reads or writes the signature array, hence the suppressed warning.
	 */
	@SuppressWarnings("unused")
	private byte[] signature;
	private WalletOwnerType eventSource;
	private String encryptionKey;
	private MerchantIntentConfig merchantConfig;
	private IntentChannel channel;
	private String description;
	/**
	 * The amounts are kept as text exactly as given, so their format, sign and precision depend
	 * entirely on the caller.
	 */
	private String subtotal;
	private String discount;
	/**
	 * Stored independently of the other amounts and not recomputed. A subtotal of "10.00" and tax
	 * of "1.00" with a total of "12.00" is kept as is.
	 */
	private String total;
	private String currencyCode;
	private String shippingHandling;
	private String tax;
	private String giftWrap;
	private String misc;
	private String orderId;
	private String promoCode;
	/**
	 * Free-form name-value data travels with the intent alongside the fixed fields.
	 */
	private NvPairs customData;
	private String sourceId;
	private String buttonAction;
	private String merchantRequestId;
	private String externalClientId;
	private String profileName;

	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}
	public void setEncryptionKey(String encryptionKey) {
		this.encryptionKey = encryptionKey;
	}
	public void setReferenceCallID(String referenceCallID) {
		this.referenceCallID = referenceCallID;
	}
	public void setExternalClientId(String externalClientId) {
		this.externalClientId = externalClientId;
	}
	public void setCustomData(NvPairs customData) {
		this.customData = customData;
	}
	public void setMerchantConfig(MerchantIntentConfig merchantConfig) {
		this.merchantConfig = merchantConfig;
	}
	public void setMerchantRequestId(String merchantRequestId) {
		this.merchantRequestId = merchantRequestId;
	}
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
	public void setSubtotal(String subtotal) {
		this.subtotal = subtotal;
	}
	public void setShippingHandling(String shippingHandling) {
		this.shippingHandling = shippingHandling;
	}
	public void setTax(String tax) {
		this.tax = tax;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	public void setGiftWrap(String giftWrap) {
		this.giftWrap = giftWrap;
	}
	public void setMisc(String misc) {
		this.misc = misc;
	}
	public void setTotal(String total) {
		this.total = total;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setPromoCode(String promoCode) {
		this.promoCode = promoCode;
	}
	public void setEventSource(WalletOwnerType eventSource) {
		this.eventSource = eventSource;
	}
	public void setChannel(IntentChannel channel) {
		this.channel = channel;
	}
	public void setButtonAction(String buttonAction) {
		this.buttonAction = buttonAction;
	}
	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}
	
}
