package au.com.pelriro.service.event;

import au.com.pelriro.service.datacollection.core.DataCollectionService;

/**
 * The service that reports the app's events to the shop's own event endpoints.
 */
public interface GenieEventServiceInterface extends DataCollectionService {
}
