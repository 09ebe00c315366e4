/*
 * Describes an error reply: a status code, a message, a reason and a list of detail entries, each
 * with a message and a location.
 */
package com.pelvinex.checkout.vco.response;

import java.util.List;

public class ErrorResponse {
	private int status;
	private String message;
	private String reason;
	private List<ErrorResponseDetail> details;
		
	/**
	 * A non-static inner class, so each detail instance needs an enclosing ErrorResponse; its
	 * fields are public.
	 */
	public class ErrorResponseDetail{
		public String message;
		public String location;
	}

	/**
	 * Returns the reason field under the name error code.
	 */
	public String getErrorCode() {
		return reason;
	}

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public List<ErrorResponseDetail> getDetails() {
		return details;
	}
	
	
}
