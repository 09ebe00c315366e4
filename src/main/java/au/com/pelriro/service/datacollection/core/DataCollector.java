/*
 * Fans an app event out to the handlers registered for it. logEvent copies the matching keys from
 * EventRegistry under its lock, then posts each key. post looks up the handler under the lock but
 * calls it outside, so a slow handler does not block other threads' registrations.
 */
package au.com.pelriro.service.datacollection.core;

import au.com.pelriro.service.datacollection.enums.Events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Where the app reports its events: each one goes to every handler that a service registered for
 * it.
 */
public final class DataCollector {

    private DataCollector() {
    }

    /**
     * An event with no registered keys does nothing; an exception from a handler ends the loop, so
     * later keys for that event are not posted.
     */
    public static void logEvent(Events event, HashMap<String, Object> params) {
        for (String key : EventRegistry.keysOf(event)) {
            EventRegistry.post(key, params);
        }
    }

    /**
     * The handlers by key ("event.vendor"); registering a key again replaces its handler.
     */
    public static final class EventRegistry {
        /**
         * Insertion-ordered, so keysOf returns keys in first-registration order; re-registering an
         * existing key keeps its original position.
         */
        private static final Map<String, Events> EVENTS = new LinkedHashMap<>();
        private static final Map<String, LoggingService> HANDLERS = new HashMap<>();

        private EventRegistry() {
        }

        public static synchronized void register(String key, Events event, LoggingService handler) {
            EVENTS.put(key, event);
            HANDLERS.put(key, handler);
        }

        public static synchronized boolean contains(String key) {
            return HANDLERS.containsKey(key);
        }

        /**
         * A key with no handler is ignored silently.
         */
        public static void post(String key, HashMap<String, Object> params) {
            LoggingService handler;
            synchronized (EventRegistry.class) {
                handler = HANDLERS.get(key);
            }
            if (handler != null) {
                handler.onEvent(params);
            }
        }

        static synchronized List<String> keysOf(Events event) {
            List<String> keys = new ArrayList<>();
            for (Map.Entry<String, Events> entry : EVENTS.entrySet()) {
                if (entry.getValue() == event) {
                    keys.add(entry.getKey());
                }
            }
            return keys;
        }
    }
}
