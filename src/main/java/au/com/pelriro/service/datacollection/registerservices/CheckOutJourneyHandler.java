package au.com.pelriro.service.datacollection.registerservices;

import au.com.pelriro.service.datacollection.events.CheckOutJourneyEvent;

import java.util.HashMap;

/**
 *  This is the actual listener that will call the implementation of {@link ActionTracker#trackCheckoutJourney}
 */
final class CheckOutJourneyHandler extends CheckOutJourneyEvent {

    @Override
    public void onEvent(final HashMap<String, Object> data) {
        // TYPE "Start" marks checkout as started, any other value clears the mark, and "End" gets
        // the last redirection appended.
        ActionTracker.trackCheckoutJourney(String.valueOf(data.get("TYPE")));
    }
}
