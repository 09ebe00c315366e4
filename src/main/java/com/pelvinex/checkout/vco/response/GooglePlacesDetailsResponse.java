/*
 * Holds a place details reply: a status string and one result with its formatted address, name,
 * contact fields, types and a list of address components. Only the address components, the result
 * and the status have getters. Each component exposes a long name, a short name and types. The
 * getters return the stored objects, which are null when absent.
 */
package com.pelvinex.checkout.vco.response;

import java.util.List;

public class GooglePlacesDetailsResponse {

	public static class GooglePlacesDetailsAddressComponent {

		/**
		 * Fields keep underscore names, while their getters use camelCase.
		 */
		private String long_name;
		private String short_name;
		private List<String> types;

		public String getLongName() {
			return long_name;
		}

		public String getShortName() {
			return short_name;
		}

		public List<String> getTypes() {
			return types;
		}
	}

	public static class GooglePlacesDetailsResult {
		private String formatted_address;
		private String icon;
		private String url;
		private String formatted_phone_number;
		private String name;
		private List<GooglePlacesDetailsAddressComponent> address_components;

		private List<String> types;

		private String place_id;

		public List<GooglePlacesDetailsAddressComponent> getAddressComponents() {
			return address_components;
		}

	}

	private GooglePlacesDetailsResult result;
	private String status;

	public GooglePlacesDetailsResult getResult() {
		return result;
	}

	public String getStatus() {
		return status;
	}
}
