package au.com.pelriro.service.datacollection.registerservices;

import au.com.pelriro.service.datacollection.events.CVAppLaunchEvent;

import java.util.HashMap;

/**
 * This is the actual Listener that will call the implementation of {@link ActionTracker#trackAppLaunch}
 */
final class CVAppLaunchHandler extends CVAppLaunchEvent {

    @Override
    public void onEvent(final HashMap<String, Object> data) {
        // MILLISECONDS must be a non-null Double; an Integer or Long value throws
        // ClassCastException.
        ActionTracker.trackAppLaunch((double) data.get("MILLISECONDS"));
    }
}
