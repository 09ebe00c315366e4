/*
 * Gathers a merchant's checkout configuration in one mutable object: display name, logo resource,
 * profile identifiers, locale and country, data level, ThreeDSSetup, tokenization settings,
 * checkout settings, a review message and the billing, shipping and payment constraint objects.
 * Setters store the reference they receive, and getters return that same reference. A caller that
 * changes a returned BillingConstraints or ShippingConstraints therefore changes this
 * configuration too. Object fields start null and logoResourceId starts at 0.
 */
package com.pelvinex.checkout.vco.model.walletservices.external.common;

import com.pelvinex.internal.TokenizationSettings;

public class MerchantIntentConfig {
	private static final long serialVersionUID = 66436L;
	
	private String displayName;
	private String externalProfileId;
	/**
	 * Plain int, so an unset logo reads 0; there is no separate null marker for "no logo".
	 */
	private int logoResourceId;
	private String datalevel;
	private ThreeDSSetup threeDSSetup;
	
	private BillingConstraints billingConstraints;
	private ShippingConstraints shippingConstraints;
	
	private PaymentConstraints paymentConstraints;

	private TokenizationSettings tokenizationSetup;
	private String profileName;
	private String locale;
	private String countryCode;
	private String reviewMessage;
	private CheckoutSettings checkoutSettings;

	public final String getProfileName() {
		return this.profileName;
	}

	public final String getLocale() {
		return this.locale;
	}

	public final void setLocale(String locale) {
		this.locale = locale;
	}

	public final String getCountryCode() {
		return this.countryCode;
	}

	public final void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public final void setReviewMessage(String reviewMessage) {
		this.reviewMessage = reviewMessage;
	}

	public final CheckoutSettings getCheckoutSettings() {
		return this.checkoutSettings;
	}

	public final TokenizationSettings getTokenizationSetup() {
		return this.tokenizationSetup;
	}

	/**
	 * Stores the reference as given, so later changes to the caller's TokenizationSettings object
	 * are visible through getTokenizationSetup.
	 */
	public final void setTokenizationSetup(TokenizationSettings tokenizationSetup) {
		this.tokenizationSetup = tokenizationSetup;
	}
	
	public final String getExternalProfileId() {
		return this.externalProfileId;
	}
	
	public final void setExternalProfileId(String externalProfileId) {
		this.externalProfileId = externalProfileId;
	}

	public final ThreeDSSetup getThreeDSSetup() {
		return this.threeDSSetup;
	}

	public final void setThreeDSSetup(ThreeDSSetup threeDSSetup) {
		this.threeDSSetup = threeDSSetup;
	}

	/**
	 * Returns null when never set. ShippingConstraints.isCountryAccepted also needs its own region
	 * list set, so check both before querying.
	 */
	public final ShippingConstraints getShippingConstraints() {
		return this.shippingConstraints;
	}

	public final void setShippingConstraints(ShippingConstraints shippingConstraints) {
		this.shippingConstraints = shippingConstraints;
	}

	/**
	 * Returns null when never set; only the region list inside BillingConstraints is created
	 * lazily, not this object.
	 */
	public final BillingConstraints getBillingConstraints() {
		return this.billingConstraints;
	}

	public final void setBillingConstraints(BillingConstraints billingConstraints) {
		this.billingConstraints = billingConstraints;
	}

	public final PaymentConstraints getPaymentConstraints() {
		return this.paymentConstraints;
	}

	public final void setPaymentConstraints(PaymentConstraints paymentConstraints) {
		this.paymentConstraints = paymentConstraints;
	}
	
	public final String getDatalevel() {
		return this.datalevel;
	}
	
	public final void setDatalevel(String datalevel) {
		this.datalevel = datalevel;
	}
	
	public final String getDisplayName() {
		return this.displayName;
	}
	public final void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	
	public final int getLogoResourceId() {
		return this.logoResourceId;
	}
	public final void setLogoResourceId(int logoResourceId) {
		this.logoResourceId = logoResourceId;
	}
}
