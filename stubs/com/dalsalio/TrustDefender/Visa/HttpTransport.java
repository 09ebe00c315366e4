/*
 * Stand-in for the TrustDefender device-profiling library (not served here). A device-profiling
 * service is not rebuilt: this plain stand-in lets the project's code run, with the members it calls.
 */
package com.dalsalio.TrustDefender.Visa;

interface HttpTransport {
    void configure(int timeout, String baseUrl, boolean option, boolean enableTlsFactory);

    HttpCall newCall(RequestData requestData);
}
