package com.pelvinex.checkout.vco.model.walletservices.external.common;

import com.pelvinex.checkout.vco.response.ErrorResponse;

/**
 * Neither field has a setter. Either may be null when the response carried no such block.
 */
public class BaseResponse {
	/**
	 * Status codes indicating the success or failure status of a request.
	 */
	private ResponseStatus responseStatus;

	private ErrorResponse errorResponse;

	public ResponseStatus getResponseStatus() {
		return responseStatus;
	}

	private static final long serialVersionUID = 66436L;

	public ErrorResponse getErrorResponse() {
		return errorResponse;
	}
}
