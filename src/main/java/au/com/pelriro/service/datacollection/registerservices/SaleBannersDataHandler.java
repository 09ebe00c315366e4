package au.com.pelriro.service.datacollection.registerservices;

import au.com.pelriro.service.datacollection.events.SaleBannersDataEvent;

import java.util.HashMap;

/**
 * This is the actual listener class that will call the implementation of {@link ActionTracker#trackSaleBanners}
 */
final class SaleBannersDataHandler extends SaleBannersDataEvent {

    @Override
    public void onEvent(final HashMap<String, Object> data) {
        // MILLISECONDS must be a non-null Double; an Integer or Long value throws
        // ClassCastException.
        ActionTracker.trackSaleBanners((double) data.get("MILLISECONDS"));
    }
}
