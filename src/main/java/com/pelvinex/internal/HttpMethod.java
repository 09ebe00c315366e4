package com.pelvinex.internal;

/**
 * The HTTP methods the SDK's requests use.
 */
public enum HttpMethod {
    GET, POST, PUT, DELETE;

    public final String getMethodName() {
        return name();
    }
}
