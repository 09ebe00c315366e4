package au.com.pelriro.data.network.model.events;

import au.com.pelriro.service.datacollection.enums.EventTypeId;

/**
 * Tells the shop that a sale was entered.
 */
public class SaleEventRequest {
    public int eventTypeID = EventTypeId.EVENT_ENTER_SALE;
    public String saleID;

    public SaleEventRequest(String saleID) {
        this.saleID = saleID;
    }
}
