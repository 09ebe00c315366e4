/*
 * Stand-in for the TrustDefender device-profiling library (not served here). A device-profiling
 * service is not rebuilt: this plain stand-in lets the project's code run, with the members it calls.
 */
package com.dalsalio.TrustDefender.Visa;

import android.util.Log;

final class Log2 {
    static String tagFor(Class<?> type) {
        return "TD/" + type.getSimpleName();
    }

    static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
