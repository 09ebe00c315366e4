package com.pelvinex.internal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The SDK's screens and managers talk through the event bus. */
public class EventBusTest {

    @Test
    public void eachEventReachesEveryListenerNewestFirstUntilRemoved() {
        List<String> got = new ArrayList<>();
        EventListener first = event -> got.add("first " + event.getEventId());
        EventListener second = event -> got.add("second " + event.getEventId() + " " + event.getBooleanParam());
        EventBus.getInstance().addListener(first);
        EventBus.getInstance().addListener(second);
        try {
            EventBus.getInstance().dispatch(new BusEvent(41, true));
            EventBus.getInstance().removeListener(second);
            EventBus.getInstance().dispatch(new BusEvent(40, false));
        } finally {
            EventBus.getInstance().removeListener(first);
        }

        assertEquals(Arrays.asList("second 41 true", "first 41", "first 40"), got);
    }
}
