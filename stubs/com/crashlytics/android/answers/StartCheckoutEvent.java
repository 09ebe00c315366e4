/* Stand-in for Crashlytics Answers (not served here): the start-of-checkout event. */
package com.crashlytics.android.answers;

public class StartCheckoutEvent extends PredefinedEvent<StartCheckoutEvent> {
}
