/*
 * Carries a request's outcome. Status, code and message have getters, while severity, details and
 * info have none.
 */
package com.pelvinex.checkout.vco.model.walletservices.external.common;

import java.util.List;

public class ResponseStatus {

	private ErrorSeverity severity;

	private int status;

	private String code;

	private String message;

	private List<Object> details;

	private String info;

	private static final long serialVersionUID = 66436L;

	public final int getStatus() {
		return status;
	}

	public final String getCode() {
		return code;
	}

	public final String getMessage() {
		return message;
	}
}
