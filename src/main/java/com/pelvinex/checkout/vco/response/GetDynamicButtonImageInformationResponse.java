/*
 * Holds the details of a dynamic button image; width and height are strings, and the class has no
 * methods.
 */
package com.pelvinex.checkout.vco.response;

public class GetDynamicButtonImageInformationResponse {
	private String imageUrl;
	private String orientation;
	private String width;
	private String userGuid;
	private String baseImageFileName;
	private String height;
	private String brand;
}
