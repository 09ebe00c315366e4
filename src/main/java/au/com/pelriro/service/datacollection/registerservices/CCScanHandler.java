package au.com.pelriro.service.datacollection.registerservices;

import au.com.pelriro.service.datacollection.events.CCScanEvent;

import java.util.HashMap;

/**
 * This is actual Listener class that will call implementation of {@link ActionTracker#trackCardScanProgress}
 */
final class CCScanHandler extends CCScanEvent {

    @Override
    public void onEvent(final HashMap<String, Object> data) {
        // EVENT_PROGRESS must be an EventProgress; null passes the cast but throws once getValue
        // is called.
        ActionTracker.trackCardScanProgress((ActionTracker.EventProgress) data.get("EVENT_PROGRESS"));
    }
}
