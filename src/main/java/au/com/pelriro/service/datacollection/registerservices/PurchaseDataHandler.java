package au.com.pelriro.service.datacollection.registerservices;

import au.com.pelriro.service.datacollection.events.PurchaseDataEvent;

import java.util.HashMap;

/**
 * This is the actual Listener that wil call the implementation of {@link ActionTracker#trackPurchase}
 */
final class PurchaseDataHandler extends PurchaseDataEvent {

    @Override
    public void onEvent(final HashMap<String, Object> data) {
        // IS_NEW_USER and RESULT must both be non-null Booleans; the call also sets last
        // redirection to Pay and logs the journey end.
        ActionTracker.trackPurchase(String.valueOf(data.get("PAYMENT_OPTION")), (boolean) data.get("IS_NEW_USER"), (Boolean) data.get("RESULT"));
    }
}
