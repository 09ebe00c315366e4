package au.com.pelriro.service.datacollection.core;

import java.util.HashMap;

/**
 * A vendor that takes the app's events: it tells whether it handles an event and sends one to its
 * handler.
 */
public interface DataCollectionService {

    boolean isRegistered(String key);

    void sendEvent(String eventName, HashMap<String, Object> parms);
}
