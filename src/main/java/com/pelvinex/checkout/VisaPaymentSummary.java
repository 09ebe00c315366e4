/*
 * Holds the result of a card payment, including card brand, last four digits, encrypted payment
 * data with its key and a call identifier, and carries it between Android components as a
 * Parcelable. The protected no-argument constructor stamps the current time, and the setters then
 * fill the fields. Because the class is final, only code in this package can reach the protected
 * setters; setPaymentMethodType is the one public setter. writeToParcel turns the object into a
 * flat sequence, and CREATOR rebuilds it through the Parcel constructor.
 */
package com.pelvinex.checkout;

import android.os.Parcel;
import android.os.Parcelable;

public final class VisaPaymentSummary implements Parcelable {
	
	/**
	 * Android looks up a public static field named exactly CREATOR to rebuild instances.
	 * createFromParcel delegates to the Parcel constructor, and newArray gives the framework typed
	 * arrays.
	 */
	public static final Parcelable.Creator<VisaPaymentSummary> CREATOR = new Parcelable.Creator() {
		public final VisaPaymentSummary createFromParcel(Parcel parcel) {
			return new VisaPaymentSummary(parcel);
		}

		public final VisaPaymentSummary[] newArray(int size) {
			return new VisaPaymentSummary[size];
		}
	};

	private long tokenReceivedDate;
	private String paymentMethodType;
	private String countryCode;
	private String postalCode;
	private String lastFourDigits;
	private String cardBrand;
	private String cardType;
	private String encPaymentData;
	private String encKey;
	private String callId;

	protected VisaPaymentSummary() {
		// Records the creation time in epoch milliseconds. An unparceled copy takes the sender's
		// value from the Parcel instead, so it keeps the original timestamp.
		this.tokenReceivedDate = System.currentTimeMillis();
	}

	/**
	 * The read order must match writeToParcel: the long first, then nine strings. If the two
	 * sides differ, every later string lands in the wrong field.
	 */
	protected VisaPaymentSummary(Parcel parcel) {
		this.tokenReceivedDate = parcel.readLong();
		this.countryCode = parcel.readString();
		this.postalCode = parcel.readString();
		this.lastFourDigits = parcel.readString();
		this.cardBrand = parcel.readString();
		this.cardType = parcel.readString();
		this.encPaymentData = parcel.readString();
		this.encKey = parcel.readString();
		this.callId = parcel.readString();
		this.paymentMethodType = parcel.readString();
	}

	protected final void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	protected final void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public final String getLastFourDigits() {
		return this.lastFourDigits;
	}

	public final String getCardBrand() {
		return this.cardBrand;
	}

	protected final void setLastFourDigits(String lastFourDigits) {
		this.lastFourDigits = lastFourDigits;
	}

	protected final void setCardBrand(String cardBrand) {
		this.cardBrand = cardBrand;
	}

	protected final void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public final String getEncPaymentData() {
		return this.encPaymentData;
	}

	protected final void setEncPaymentData(String encPaymentData) {
		this.encPaymentData = encPaymentData;
	}

	public final String getEncKey() {
		return this.encKey;
	}

	protected final void setEncKey(String encKey) {
		this.encKey = encKey;
	}

	public final String getCallId() {
		return this.callId;
	}

	protected final void setCallId(String callId) {
		this.callId = callId;
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	public final int describeContents() {
		return 0;
	}

	/**
	 * The Parcel constructor depends on this order: the long, then countryCode through paymentMethodType.
	 * Change both methods together.
	 */
	public final void writeToParcel(Parcel parcel, int flags) {
		parcel.writeLong(this.tokenReceivedDate);
		parcel.writeString(this.countryCode);
		parcel.writeString(this.postalCode);
		parcel.writeString(this.lastFourDigits);
		parcel.writeString(this.cardBrand);
		parcel.writeString(this.cardType);
		parcel.writeString(this.encPaymentData);
		parcel.writeString(this.encKey);
		parcel.writeString(this.callId);
		parcel.writeString(this.paymentMethodType);
	}

	/**
	 * Unlike the other setters this one is public, so callers outside the package can set the
	 * payment method type.
	 */
	public final void setPaymentMethodType(String paymentMethodType){
		this.paymentMethodType = paymentMethodType;
	}
}
