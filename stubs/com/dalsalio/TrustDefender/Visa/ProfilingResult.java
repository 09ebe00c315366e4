/*
 * Stand-in for the TrustDefender device-profiling library (not served here). A device-profiling
 * service is not rebuilt: this plain stand-in lets the project's code run, with the members it calls.
 */
package com.dalsalio.TrustDefender.Visa;

public final class ProfilingResult {
    private final String sessionId;
    private final THMStatusCode status;

    ProfilingResult(String sessionId, THMStatusCode status) {
        this.sessionId = sessionId;
        this.status = status;
    }

    /** The session's id. */
    public String a() {
        return sessionId;
    }

    /** The session's status. */
    public THMStatusCode b() {
        return status;
    }
}
