package au.com.pelriro.service.datacollection.events;

import au.com.pelriro.service.datacollection.core.LoggingService;

/**
 * A handler for one kind of event; each service that reports it extends this with its own
 * onEvent.
 */
public abstract class PurchaseDataEvent implements LoggingService {
}
