package au.com.pelriro.data.network.model.events;

import au.com.pelriro.service.datacollection.enums.EventTypeId;

/**
 * Tells the shop that a product was viewed.
 */
public class ProductViewRequest {
    public int eventTypeID = EventTypeId.EVENT_PRODUCTVIEW;
    public String productID;

    public ProductViewRequest(String productID) {
        this.productID = productID;
    }
}
