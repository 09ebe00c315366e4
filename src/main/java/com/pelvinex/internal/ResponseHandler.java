package com.pelvinex.internal;

/**
 * Gets every failed response of the API clients it is set on, after the request's own callback.
 */
public interface ResponseHandler {
    void onResponse(ApiResponse response);
}
