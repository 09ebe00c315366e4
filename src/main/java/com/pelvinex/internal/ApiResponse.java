package com.pelvinex.internal;

import com.pelvinex.checkout.vco.model.walletservices.external.common.BaseResponse;
import com.pelvinex.checkout.vco.model.walletservices.external.common.ResponseStatus;
import com.pelvinex.checkout.vco.response.ErrorResponse;

import java.util.List;
import java.util.Map;

/**
 * The outcome of one {@link ApiRequest}: its status, the HTTP code and headers, and the body parsed
 * into the request's response type (for errors too, so their error blocks can be read).
 */
public final class ApiResponse<T> {
    public enum Status {
        SUCCESS, ERROR, NETWORK_TIMEOUT_ERROR, NO_NETWORK
    }

    Status status;
    int statusCode;
    Map<String, List<String>> headers;
    private T body;
    private ApiRequest request;

    public final Status getStatus() {
        return status;
    }

    public final int getStatusCode() {
        return statusCode;
    }

    public final Map<String, List<String>> getHeaders() {
        return headers;
    }

    public final T getBody() {
        return body;
    }

    public final void setBody(T body) {
        this.body = body;
    }

    public final ApiRequest getRequest() {
        return request;
    }

    public final void setRequest(ApiRequest request) {
        this.request = request;
    }

    /** The error block of the body, or null. */
    public final ErrorResponse getError() {
        return body instanceof BaseResponse ? ((BaseResponse) body).getErrorResponse() : null;
    }

    /** The status block of the body, or null. */
    public final ResponseStatus getErrorDetails() {
        return body instanceof BaseResponse ? ((BaseResponse) body).getResponseStatus() : null;
    }
}
