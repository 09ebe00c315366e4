/*
 * Stand-in for Crashlytics Answers (com.crashlytics.sdk.android:answers, not served here). An
 * analytics service is not rebuilt: the one instance keeps the events it is given, in order.
 */
package com.crashlytics.android.answers;

import java.util.ArrayList;
import java.util.List;

public class Answers {
    private static final Answers INSTANCE = new Answers();
    private final List<AnswersEvent<?>> events = new ArrayList<>();

    public static Answers getInstance() {
        return INSTANCE;
    }

    /** The events logged so far. */
    public synchronized List<AnswersEvent<?>> getEvents() {
        return new ArrayList<>(events);
    }

    private synchronized void log(AnswersEvent<?> event) {
        events.add(event);
    }

    public void logStartCheckout(StartCheckoutEvent event) {
        log(event);
    }

    public void logAddToCart(AddToCartEvent event) {
        log(event);
    }

    public void logCustom(CustomEvent event) {
        log(event);
    }

    public void logPurchase(PurchaseEvent event) {
        log(event);
    }

    public void logSignUp(SignUpEvent event) {
        log(event);
    }

    public void logLogin(LoginEvent event) {
        log(event);
    }

    public void logInvite(InviteEvent event) {
        log(event);
    }
}
