package au.com.pelriro.service.datacollection.registerservices;

import au.com.pelriro.service.datacollection.events.LoginDataEvent;

import java.util.HashMap;

/**
 * This is the actual Login action Listener that will call the implementation of {@link ActionTracker#trackLogin}
 */
final class LoginDataHandler extends LoginDataEvent {

    @Override
    public void onEvent(final HashMap<String, Object> data) {
        // RESULT must be a non-null Boolean or the unboxing throws; a missing METHOD is sent as
        // "null".
        ActionTracker.trackLogin(String.valueOf(data.get("METHOD")), (Boolean) data.get("RESULT"));
    }
}
