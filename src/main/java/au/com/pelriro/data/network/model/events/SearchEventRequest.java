package au.com.pelriro.data.network.model.events;

import au.com.pelriro.service.datacollection.enums.EventTypeId;

/**
 * Tells the shop that a search was made.
 */
public class SearchEventRequest {
    public int eventTypeID = EventTypeId.EVENT_SEARCH;
    public String searchTerm;

    public SearchEventRequest(String searchTerm) {
        this.searchTerm = searchTerm;
    }
}
