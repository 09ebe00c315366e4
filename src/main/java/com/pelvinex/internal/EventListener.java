/*
 * Implemented by anything that receives BusEvent objects through handleEvent.
 */
package com.pelvinex.internal;

public interface EventListener {
    void handleEvent(BusEvent busEvent);
}
