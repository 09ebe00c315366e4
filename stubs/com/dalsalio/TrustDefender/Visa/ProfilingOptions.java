/*
 * Stand-in for the TrustDefender device-profiling library (not served here). A device-profiling
 * service is not rebuilt: this plain stand-in lets the project's code run, with the members it calls.
 */
package com.dalsalio.TrustDefender.Visa;

public final class ProfilingOptions {
    String sessionId;
    EndNotifier endNotifier;

    public ProfilingOptions a(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public ProfilingOptions a(EndNotifier endNotifier) {
        this.endNotifier = endNotifier;
        return this;
    }
}
