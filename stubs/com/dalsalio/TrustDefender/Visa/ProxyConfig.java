/*
 * Stand-in for the TrustDefender device-profiling library (not served here). A device-profiling
 * service is not rebuilt: this plain stand-in lets the project's code run, with the members it calls.
 */
package com.dalsalio.TrustDefender.Visa;

/** The system's HTTP proxy, if one is set. */
final class ProxyConfig {
    private final String host = System.getProperty("http.proxyHost");
    private final int port = Integer.getInteger("http.proxyPort", 80);

    String getHost() {
        return host;
    }

    int getPort() {
        return port;
    }
}
