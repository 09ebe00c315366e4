/*
 * Stand-in for the TrustDefender device-profiling library (not served here). A device-profiling
 * service is not rebuilt: this plain stand-in lets the project's code run, with the members it calls.
 */
package com.dalsalio.TrustDefender.Visa;

import java.util.UUID;

public final class TrustDefender {
    private static final TrustDefender INSTANCE = new TrustDefender();
    private boolean initialised;
    private ProfilingResult lastResult;

    /** The one instance. */
    public static TrustDefender a() {
        return INSTANCE;
    }

    /** Initialises the library once; a second call answers that it is initialised already. */
    public synchronized THMStatusCode a(Config config) {
        if (initialised) {
            return THMStatusCode.THM_Already_Initialised;
        }
        initialised = config.context != null;
        return initialised ? THMStatusCode.THM_OK : THMStatusCode.THM_NotYet;
    }

    /** Starts a profiling session under the options' id (a new one if none) and reports its end. */
    public THMStatusCode a(ProfilingOptions options) {
        ProfilingResult result;
        synchronized (this) {
            if (!initialised) {
                return THMStatusCode.THM_NotYet;
            }
            String id = options.sessionId != null && !options.sessionId.isEmpty()
                    ? options.sessionId : UUID.randomUUID().toString().replace("-", "");
            lastResult = result = new ProfilingResult(id, THMStatusCode.THM_OK);
        }
        if (options.endNotifier != null) {
            options.endNotifier.a(result);
        }
        return THMStatusCode.THM_OK;
    }

    /** The latest session's result, or null before any session. */
    public synchronized ProfilingResult b() {
        return lastResult;
    }

    /** Pauses background work; the stand-in has none. */
    public void a(int mode) {
    }
}
