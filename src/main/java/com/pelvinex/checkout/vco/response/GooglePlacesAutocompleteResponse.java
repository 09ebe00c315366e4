/*
 * Holds place autocomplete predictions, each with a description and a place id.
 */
package com.pelvinex.checkout.vco.response;

import java.util.List;

public class GooglePlacesAutocompleteResponse {

	private List<GoogleAutocompletePredictions> predictions;

	public List<GoogleAutocompletePredictions> getPredictions() {
		return predictions;
	}

	public static class GoogleAutocompletePredictions {
		private String description;
		private String place_id;

		/**
		 * Exposes place_id under a camelCase getter, while the field keeps the underscore
		 * spelling.
		 */
		public String getPlaceId() {
			return place_id;
		}

		/**
		 * Returns the description, so a prediction prints as its text; the result is null if no
		 * description was set.
		 */
		@Override
		public String toString() {
			return description;
		}
	}
}
