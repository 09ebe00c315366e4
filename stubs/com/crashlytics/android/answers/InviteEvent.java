/* Stand-in for Crashlytics Answers (not served here): the invite event. */
package com.crashlytics.android.answers;

public class InviteEvent extends PredefinedEvent<InviteEvent> {

    public InviteEvent putMethod(String method) {
        return put("method", method);
    }
}
