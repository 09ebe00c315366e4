/* Stand-in for Crashlytics Answers (not served here): the add-to-cart event. */
package com.crashlytics.android.answers;

public class AddToCartEvent extends PredefinedEvent<AddToCartEvent> {
}
