/*
 * Holds the parts of a failed reply: a response status, a numeric status, severity, code, message,
 * extra info and the reply's headers as name-value pairs. With no methods, its fields are reached
 * only without accessors.
 */
package com.pelvinex.checkout.vco.response;

import com.pelvinex.checkout.vco.model.walletservices.external.common.ErrorSeverity;
import com.pelvinex.checkout.vco.model.walletservices.external.common.ResponseStatus;

import java.util.Map;

public class FailureResponse {
	private ResponseStatus responseStatus;

	private int status;
	private ErrorSeverity severity;
	private String code;
	private String message;
	private String info;
	private Map<String,String> responseHeader;
}
