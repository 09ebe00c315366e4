package com.pelvinex.internal;

/**
 * Runs around each request the API client sends: onSend before its headers go out, onStart when the
 * attempt is over.
 */
public interface RequestInterceptor {
    void onSend(ApiRequest request);

    void onStart();
}
