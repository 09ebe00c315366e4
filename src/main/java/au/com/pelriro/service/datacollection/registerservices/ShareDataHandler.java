package au.com.pelriro.service.datacollection.registerservices;

import au.com.pelriro.service.datacollection.events.ShareDataEvent;

import java.util.HashMap;

/**
 * This is the actual share or invite actions handler that will call {@link ActionTracker#trackInvite}
 */
final class ShareDataHandler extends ShareDataEvent {

    @Override
    public void onEvent(final HashMap<String, Object> data) {
        // Missing METHOD or SOURCE values are sent as the text "null" rather than skipped.
        ActionTracker.trackInvite(String.valueOf(data.get("METHOD")), String.valueOf(data.get("SOURCE")));
    }
}
