/*
 * Holds a location lookup reply on top of the base response, with public fields for IP, country
 * and coordinates.
 */
package com.pelvinex.checkout.vco.response;

import com.google.gson.annotations.SerializedName;
import com.pelvinex.checkout.vco.model.walletservices.external.common.BaseResponse;

public class LocationResponse extends BaseResponse {
	
	public String ip;
	/**
	 * Gson maps the JSON keys country_code and country_name onto these camelCase fields; latitude
	 * and longitude stay strings.
	 */
	@SerializedName("country_code")
	public String countryCode;
	@SerializedName("country_name")
	public String CountryName;
	public String latitude;
	public String longitude;
}
