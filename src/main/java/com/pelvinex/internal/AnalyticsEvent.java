package com.pelvinex.internal;

import android.support.v4.util.ArrayMap;

import java.util.HashMap;
import java.util.Set;

/**
 * Used to build an analytics event.
 */
public final class AnalyticsEvent {

    /**
     * The params.
     */
    private ArrayMap<String, String> params = null;

    /**
     * The one and only constructor.
     */
    public AnalyticsEvent() {
        // Keys are Google Analytics HTTP API parameter names. The defaults can be overwritten by
        // any setter or by addParams.
        params = new ArrayMap<String, String>();

        // Setup some defaults
        params.put("v", "1");
        params.put("tid", "UA-00000000-0");
        params.put("t", "event");
        // Protocol version 1, hit type "event", and an event value of 0 unless replaced.
        params.put("ev", "0");
    }

    /**
     * Sets the category.
     *
     * @param category
     *            the category.
     * @return this event.
     */
    public AnalyticsEvent setCategory(final String category) {
        params.put("ec", category);
        return this;
    }

    /**
     * Sets the label.
     *
     * @param label
     *            the label.
     * @return this event.
     */
    public AnalyticsEvent setLabel(final String label) {
        params.put("el", label);
        return this;
    }

    /**
     * Sets the action.
     *
     * @param action
     *            the action.
     * @return this event.
     */
    public AnalyticsEvent setAction(final String action) {
        params.put("ea", action);
        return this;
    }

    /**
     * Sets the client id.
     *
     * @param clientId
     *            the client id.
     * @return this event.
     */
    public AnalyticsEvent setClientId(final String clientId) {
        params.put("cid", clientId);
        return this;
    }

    /**
     * Sets a custom dimension.
     *
     * @param number
     *            the dimension number.
     * @param value
     *            the dimension value.
     * @return this event.
     */
    public AnalyticsEvent setCustomDimension(final int number, final String value) {
        // The key is "cd" plus the number, for example 3 gives "cd3".
        params.put("cd" + number, value);
        return this;
    }

    /**
     * Adds parameters from the specified {@link HashMap}.
     *
     * @param params
     *            the parameters.
     * @return this event.
     */
    public AnalyticsEvent addParams(final HashMap<String, String> params) {
        // putAll replaces existing keys, including the defaults and any label or action already
        // set.
        this.params.putAll(params);
        return this;
    }

    /**
     * Builds this event into a string used for the Google Analytics HTTP API.
     */
    public String build() {
        // Without both a label ("el") and an action ("ea"), this returns an empty string, and
        // callers should treat that as nothing to send.
        String event = "";

        // Make sure we have the event label and event action populated before continuing.
        if (params.containsKey("el") && params.containsKey("ea")) {
            final Set<String> keys = params.keySet();
            final StringBuilder builder = new StringBuilder();

            // Pairs are joined as key=value with '&'. The order follows the map's iteration, so
            // nothing should depend on it.
            for (String key : keys) {
                if (builder.length() > 0) {
                    builder.append("&");
                }

                final String value = params.get(key);

                // URL Encode the key and value and append it to the string builder.
                builder.append(CheckoutUtils.urlEncode(key) + "=" + CheckoutUtils.urlEncode(value));
            }
            event = builder.toString();
        }
        return event;
    }
}
