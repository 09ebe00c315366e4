/*
 * Holds name-value pairs in a list that getNvPair creates empty on first access and returns live
 * afterwards.
 */
package com.pelvinex.checkout.vco.model.walletservices.external.common;

import java.util.ArrayList;
import java.util.List;

public class NvPairs {
	private List<NvPair> nvPair;

	public List<NvPair> getNvPair() {
		if (this.nvPair == null) {
			this.nvPair = new ArrayList();
		}

		return this.nvPair;
	}
}
