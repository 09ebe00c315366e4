/*
 * Stand-in for the TrustDefender device-profiling library (not served here). A device-profiling
 * service is not rebuilt: this plain stand-in lets the project's code run, with the members it calls.
 */
package com.dalsalio.TrustDefender.Visa;

import android.content.Context;

public final class Config {
    Context context;
    String orgId;
    String fingerprintServer;
    int registerTimeout;
    boolean timeoutIsSeconds;

    public Config a(Context context) {
        this.context = context;
        return this;
    }

    public Config b(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public Config a(String fingerprintServer) {
        this.fingerprintServer = fingerprintServer;
        return this;
    }

    public Config a(int registerTimeout) {
        this.registerTimeout = registerTimeout;
        return this;
    }

    public Config a(boolean timeoutIsSeconds) {
        this.timeoutIsSeconds = timeoutIsSeconds;
        return this;
    }
}
