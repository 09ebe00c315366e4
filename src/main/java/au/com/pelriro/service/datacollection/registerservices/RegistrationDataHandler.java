package au.com.pelriro.service.datacollection.registerservices;

import au.com.pelriro.service.datacollection.events.RegistrationDataEvent;

import java.util.HashMap;

/**
 * This is the actual Listener class that will call the implementation of {@link ActionTracker#trackSignUp}
 */
final class RegistrationDataHandler extends RegistrationDataEvent {

    @Override
    public void onEvent(final HashMap<String, Object> data) {
        // RESULT must be a non-null Boolean or the unboxing throws; a missing METHOD is sent as
        // "null".
        ActionTracker.trackSignUp(String.valueOf(data.get("METHOD")), (Boolean) data.get("RESULT"));
    }
}
