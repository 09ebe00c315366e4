/*
 * A Runnable that ApiClient posts to the main-thread handler after a successful request; running
 * it passes the stored response to the callback's subscribe method.
 */
package com.pelvinex.internal;

final class ApiClient$2 implements Runnable {
    private Subscribable callback;
    private ApiClient client;
    private ApiResponse response;

    ApiClient$2(ApiClient apiClient, Subscribable callback, ApiResponse response) {
        this.client = apiClient;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        this.callback.subscribe(this.response);
    }
}
