/*
 * Holds a string-list holder under the name android, returned as stored by getAndroid.
 */
package com.pelvinex.checkout.vco.response;

import com.pelvinex.internal.StringListHolder;

public class SdkVersionResponse  {
	private StringListHolder android;
	public StringListHolder getAndroid() {
		return android;
	}
}
