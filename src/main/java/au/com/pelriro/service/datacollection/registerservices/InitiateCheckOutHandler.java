package au.com.pelriro.service.datacollection.registerservices;

import au.com.pelriro.service.datacollection.events.InitiateCheckOutEvent;

import java.util.HashMap;

/**
 * This is the actual listener that will call the implementation of {@link ActionTracker#startCheckout()}
 */
final class InitiateCheckOutHandler extends InitiateCheckOutEvent {

    @Override
    public void onEvent(final HashMap<String, Object> data) {
        // The data map is ignored; nothing is logged while a checkout is already marked started.
        ActionTracker.startCheckout();
    }
}
