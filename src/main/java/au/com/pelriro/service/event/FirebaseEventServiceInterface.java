package au.com.pelriro.service.event;

import au.com.pelriro.service.datacollection.core.DataCollectionService;

/**
 * The analytics service that records every event the app logs.
 */
public interface FirebaseEventServiceInterface extends DataCollectionService {
}
