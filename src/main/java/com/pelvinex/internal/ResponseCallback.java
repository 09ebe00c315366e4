package com.pelvinex.internal;

/**
 * Callback of one request: onSuccess or onFailure gets the response. Calling super runs the shared
 * handling of {@link BaseResponseHandler} (loading view, token, analytics, error screens).
 */
public abstract class ResponseCallback<T> extends BaseResponseHandler<T> {

    @Override
    public final void subscribe(ApiResponse<T> response) {
        onSuccess(response);
    }

    @Override
    public final void unsubscribe(ApiResponse<T> response) {
        onFailure(response);
    }

    public void onSuccess(ApiResponse<T> response) {
        super.subscribe(response);
    }

    public void onFailure(ApiResponse<T> response) {
        super.unsubscribe(response);
    }
}
