package com.pelvinex.internal;

import com.pelvinex.checkout.vco.response.FailureResponse;

/**
 * Class {@link com.pelvinex.internal.ErrorResult} holds information about an error result.
 */
public final class ErrorResult {

    private final int type;
    private final FailureResponse failure;
    private final int code;
    private final int retryCount;
    private final String message;

    public ErrorResult(int type , int code, int retryCount, String message) {

        this.type = type;
        // Always null when built with this constructor.
        this.failure = null;
        this.code = code;
        this.retryCount = retryCount;
        this.message = message;
    }

    /**
     * Returns the error code.
     */
    public final int getCode() {
        return this.code;
    }

    /**
     * Returns the error message.
     */
    public final String getMessage() {
        return this.message;
    }
}
