package au.com.pelriro.service.datacollection.registerservices;

import au.com.pelriro.service.datacollection.events.ItemDetailsDataEvent;

import java.util.HashMap;

/**
 * This is the actual Listener that will implements the {@link ActionTracker#trackItemDetails}
 */
final class ItemDetailsDataHandler extends ItemDetailsDataEvent {

    @Override
    public void onEvent(final HashMap<String, Object> data) {
        // MILLISECONDS must be a non-null Double; an Integer or Long value throws
        // ClassCastException.
        ActionTracker.trackItemDetails((double) data.get("MILLISECONDS"));
    }
}
