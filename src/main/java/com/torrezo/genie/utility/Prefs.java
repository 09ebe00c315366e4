package com.torrezo.genie.utility;

import android.content.SharedPreferences;

/**
 * The app's stored preferences, as the preferences helper that opens them hands them over.
 */
public final class Prefs {
    private static SharedPreferences sPreferences;

    private Prefs() {
    }

    public static void init(SharedPreferences preferences) {
        sPreferences = preferences;
    }

    /**
     * Drops every stored preference.
     */
    public static void clear() {
        sPreferences.edit().clear().apply();
    }
}
