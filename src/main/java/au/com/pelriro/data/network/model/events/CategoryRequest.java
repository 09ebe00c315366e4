package au.com.pelriro.data.network.model.events;

import au.com.pelriro.service.datacollection.enums.EventTypeId;

/**
 * Tells the shop that a category was entered.
 */
public class CategoryRequest {
    public int eventTypeID = EventTypeId.EVENT_ENTER_CATEGORY;
    public String categoryID;

    public CategoryRequest(String categoryID) {
        this.categoryID = categoryID;
    }
}
