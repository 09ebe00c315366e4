package au.com.pelriro.service.datacollection.registerservices;

import au.com.pelriro.service.datacollection.events.ItemListDataEvent;

import java.util.HashMap;

/**
 * This is the actual Listener class that will call the implementation of {@link ActionTracker#trackItemList}
 */
final class ItemListDataHandler extends ItemListDataEvent {

    @Override
    public void onEvent(final HashMap<String, Object> data) {
        // MILLISECONDS must be a non-null Double; the call also sends the ViewSale journey step
        // once while its flag is unset.
        ActionTracker.trackItemList((double) data.get("MILLISECONDS"));
    }
}
