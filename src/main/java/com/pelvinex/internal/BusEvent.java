package com.pelvinex.internal;

/**
 * An event sent on the {@link EventBus}: an id and one optional parameter, which the receiver reads
 * as the type the sender put in.
 */
public class BusEvent {
    private int eventId;
    private Object param;

    protected BusEvent() {
    }

    public BusEvent(int eventId) {
        this.eventId = eventId;
    }

    public BusEvent(int eventId, Object param) {
        this.eventId = eventId;
        this.param = param;
    }

    public final int getEventId() {
        return eventId;
    }

    public final Object getObject() {
        return param;
    }

    public final String getStringParam() {
        return (String) param;
    }

    public final int getIntParam() {
        return (Integer) param;
    }

    public final boolean getBooleanParam() {
        return (Boolean) param;
    }
}
