package com.pelvinex.internal;

/**
 * Detailed context of a tracking event.
 */
public enum EventSubContext {
    MOBILE_SDK
}
