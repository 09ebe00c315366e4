/*
 * Stand-in for Crashlytics Answers (not served here): a predefined event, whose own values are kept
 * beside the custom attributes.
 */
package com.crashlytics.android.answers;

public abstract class PredefinedEvent<T extends PredefinedEvent<T>> extends AnswersEvent<T> {

    @SuppressWarnings("unchecked")
    T put(String key, Object value) {
        attributes.put(key, value);
        return (T) this;
    }
}
