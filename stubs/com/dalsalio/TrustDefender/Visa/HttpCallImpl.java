/*
 * Stand-in for the TrustDefender device-profiling library (not served here). A device-profiling
 * service is not rebuilt: this plain stand-in lets the project's code run, with the members it calls.
 */
package com.dalsalio.TrustDefender.Visa;

final class HttpCallImpl implements HttpCall {
    final OkHttpTransport transport;
    final RequestData requestData;

    HttpCallImpl(OkHttpTransport transport, RequestData requestData) {
        this.transport = transport;
        this.requestData = requestData;
    }
}
