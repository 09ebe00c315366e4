/*
 * Stand-in for Crashlytics Answers (com.crashlytics.sdk.android:answers, not served here): an event
 * with its custom attributes. Written from this project's callers only; nothing is sent anywhere.
 */
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AnswersEvent<T extends AnswersEvent<T>> {
    final Map<String, Object> attributes = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T putCustomAttribute(String key, String value) {
        attributes.put(key, value);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T putCustomAttribute(String key, Number value) {
        attributes.put(key, value);
        return (T) this;
    }

    /** The event's name followed by its attributes, as {@link Answers} keeps it. */
    @Override
    public String toString() {
        return getClass().getSimpleName() + attributes;
    }
}
