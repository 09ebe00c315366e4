/*
 * Sends debug messages to the Android log under one fixed tag; a null message logs as "null".
 */
package au.com.pelriro.utils;

import android.util.Log;

/**
 * The app's debug log.
 */
public final class AppLogger {
    private static final String TAG = "cocosa";

    private AppLogger() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
