package com.pelvinex.internal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Used for permanent storage of instance data (applications settings). Will need a context to access the {@link SharedPreferences}.
 */
public final class PreferenceStore {

    /**
     * The Java singleton pattern via "lazy initialization" instance
     */
    private static PreferenceStore instance = null;

    /**
     * The shared preferences
     */
    private SharedPreferences prefs = null;

    /**
     * Private constructor preventing normal instantiation, as directed by the singleton pattern
     */
    private PreferenceStore() {
        // Prevent instantiation from outside by using private constructor
    }

    /**
     * retrieves a cached instance of the class, complies singleton design
     *
     * @return the existing instance, if null will create one.
     */
    public static PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore();
        }
        return instance;
    }

    /**
     * Getter for the {@link SharedPreferences}.
     *
     * @return the {@link SharedPreferences} for storing values.
     */
    private SharedPreferences getPrefs() {
        // Preferences are fetched again on every call from the current context. With no context,
        // the last fetched instance is reused, or null if none was ever fetched.
        VisaCheckoutCore.getInstance();
        final Context _context = VisaCheckoutCore.getContext();
        if (_context != null) {
            // A private preference file.
            prefs = _context.getApplicationContext().getSharedPreferences("visacheckoutsdk", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * Gets a string value.
     *
     * @param key
     *            the key.
     * @param defaultValue
     *            the default value.
     * @return the value.
     */
    public String getString(final String key, final String defaultValue) {
        // With no context ever available, getters return the default and writes are silently
        // dropped.
        if (getPrefs() != null) {
            return getPrefs().getString(key, defaultValue);
        }
        else {
            return defaultValue;
        }
    }

    /**
     * Puts a string value.
     *
     * @param key
     *            the key.
     * @param value
     *            the value.
     */
    public void putString(final String key, final String value) {
        if (getPrefs() != null) {
            // commit() writes to disk synchronously before returning.
            getPrefs().edit().putString(key, value).commit();
        }
    }

    /**
     * Tests if the shared preferences contains the key.
     *
     * @param key
     *            the key.
     * @return whether it keys exists.
     */
    public boolean contains(final String key) {
        if (getPrefs() != null) {
            return getPrefs().contains(key);
        }
        else {
            return false;
        }
    }

    /***
     * gets a boolean value.
     *
     * @param key          The key of the shared preference
     * @param defaultValue Default value for the key
     * @return Boolean value.
     */
    public boolean getBoolean(final String key, final boolean defaultValue) {
        boolean value = defaultValue;
        if (getPrefs() != null) {
            value = getPrefs().getBoolean(key, defaultValue);
        }
        return value;
    }

    /**
     * Puts a boolean value.
     *
     * @param key   the key.
     * @param value the value.
     */
    public void putBoolean(final String key, final boolean value) {
        if (getPrefs() != null) {
            getPrefs().edit().putBoolean(key, value).commit();
        }
    }

    /**
     * Removes a key value pair.
     *
     * @param key
     *            the key.
     */
    public void remove(final String key) {
        if (getPrefs() != null) {
            getPrefs().edit().remove(key).commit();
        }
    }

    /**
     * Clears all key value pairs from the preference store.
     */
    public void clear() {
        if (getPrefs() != null) {
            // Removes every key in this preference file, not only keys written through this class.
            getPrefs().edit().clear().commit();
        }
    }
}
