/*
 * Holds a list of terms entries behind a getter that never returns null.
 */
package com.pelvinex.checkout.vco.response;

import com.pelvinex.internal.TermsEntry;

import java.util.ArrayList;
import java.util.List;

public class GetTermsAndConditionsResponse{
	private List<TermsEntry> TC;

	/**
	 * Creates an empty list on the first call when none is set, so callers can add entries to the
	 * returned list directly.
	 */
	public List<TermsEntry> getTC() {
		if (TC == null) {
			TC = new ArrayList<>();
		}
		return TC;
	}
	
}
