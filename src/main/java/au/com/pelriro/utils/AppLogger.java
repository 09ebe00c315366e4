package au.com.pelriro.utils;

import timber.log.Timber;

/**
 * The app's debug log, written through Timber's planted trees.
 */
public final class AppLogger {

    private AppLogger() {
    }

    public static void log(String message) {
        Timber.d(message);
    }
}
