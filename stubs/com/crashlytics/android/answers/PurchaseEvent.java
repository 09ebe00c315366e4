/* Stand-in for Crashlytics Answers (not served here): the purchase event. */
package com.crashlytics.android.answers;

public class PurchaseEvent extends PredefinedEvent<PurchaseEvent> {

    public PurchaseEvent putSuccess(boolean success) {
        return put("success", success);
    }
}
