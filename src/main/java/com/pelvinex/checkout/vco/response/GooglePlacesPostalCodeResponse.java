/*
 * Holds a postal code lookup reply as an array of results. Each result has a formatted address,
 * types and a list of address components. Each component carries a long name, a short name and
 * types.
 */
package com.pelvinex.checkout.vco.response;

import java.util.List;

public class GooglePlacesPostalCodeResponse {
	
	/**
	 * An array rather than a list; getResults returns it as stored, which is null when absent.
	 */
	private Results[] results;
	
	public Results[] getResults() {
		return results;
	}

	public static class Results{
		private String formatted_address;
		private List<Address_components> address_components;

		private String[] types;

		public List<Address_components> getAddressComponents() {
			return address_components;
		}
	}

	public static class Address_components {

		private String long_name;
		private String short_name;
		/**
		 * Only long_name and types have getters in this class.
		 */
		private String[] types;

		public String getLongName() {
			return long_name;
		}

		public String[] getTypes() {
			return types;
		}
	}

}
