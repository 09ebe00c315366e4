/*
 * Extends the shared base response with a list of card bin entries. getCardBins returns the stored
 * list itself, which is null when none was set.
 */
package com.pelvinex.checkout.vco.response;

import com.pelvinex.checkout.vco.model.walletservices.external.common.BaseResponse;
import com.pelvinex.internal.EloBinList;

import java.util.List;

public class CardBinsMetadataResponse extends BaseResponse {
	private List<EloBinList> cardBins;

	public List<EloBinList> getCardBins() {
		return cardBins;
	}
	
}
