package au.com.pelriro.service.datacollection.registerservices;

import au.com.pelriro.service.datacollection.events.TrackOrderDataEvent;

import java.util.HashMap;

/**
 * This is the actual order track handler that will call {@link ActionTracker#trackOrderTrack}
 */
final class TrackOrderDataHandler extends TrackOrderDataEvent {

    @Override
    public void onEvent(final HashMap<String, Object> data) {
        // A missing SOURCE becomes the text "null"; this logs both an order-track event and a
        // click event.
        ActionTracker.trackOrderTrack(String.valueOf(data.get("SOURCE")));
    }
}
