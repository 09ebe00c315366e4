package au.com.pelriro.service.datacollection.registerservices;

import au.com.pelriro.service.datacollection.events.ClickEvent;

import java.util.HashMap;

/**
 * This is the actual clicking of the item or button class that will call {@link ActionTracker#trackClick}
 */
final class ClickHandler extends ClickEvent {

    @Override
    public void onEvent(final HashMap<String, Object> data) {
        // ITEM_ARRAY_POSITION must be a non-null Integer; a missing TYPE becomes the text "null"
        // inside the key.
        ActionTracker.trackClick(String.valueOf(data.get("TYPE")), (int) data.get("ITEM_ARRAY_POSITION"));
    }
}
