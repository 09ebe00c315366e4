/*
 * Name-value pair of strings that travels through a Parcel. writeToParcel writes the name and then
 * the value, and the private Parcel constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package com.pelvinex.checkout.vco.model.walletservices.external.common;

import android.os.Parcel;
import android.os.Parcelable;

public class NvPair implements Parcelable {

	public static final Parcelable.Creator<NvPair> CREATOR = new Parcelable.Creator() {
		public final NvPair createFromParcel(Parcel in) {
			return new NvPair(in);
		}

		public final NvPair[] newArray(int size) {
			// Math.max clamps a negative size to 0, so a bad size yields an empty array instead of
			// a NegativeArraySizeException.
			return new NvPair[Math.max(size, 0)];
		}

	};

	private String name;

	private String value;

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name);
		dest.writeString(this.value);
	}

	private NvPair(Parcel in) {
		this.name = in.readString();
		this.value = in.readString();
	}

	public NvPair() {
		super();
	}
	
}
