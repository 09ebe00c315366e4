/*
 * Holds integer codes for four event types: entering a category, entering a sale, viewing a
 * product and searching.
 */
package au.com.pelriro.service.datacollection.enums;

/**
 * Event Type ID
 */

public class EventTypeId {
    public final static int EVENT_ENTER_CATEGORY = 1;
    public final static int EVENT_ENTER_SALE = 7;
    public final static int EVENT_PRODUCTVIEW = 5;
    public final static int EVENT_SEARCH = 2;
}
