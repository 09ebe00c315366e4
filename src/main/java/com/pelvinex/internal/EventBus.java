package com.pelvinex.internal;

/**
 * The SDK's one event bus. Each dispatch marks the event pending first, so the dispatcher delivers
 * it to every listener.
 */
public final class EventBus extends EventDispatcher {
    private static final EventBus instance = new EventBus();

    private EventBus() {
    }

    public static EventBus getInstance() {
        return instance;
    }

    @Override
    public void dispatch(BusEvent evt) {
        markPending();
        super.dispatch(evt);
    }
}
