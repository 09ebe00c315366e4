package com.pelvinex.internal;

/**
 * Broad context of a tracking event.
 */
public enum EventContext {
    LOGIN, ENROLLMENT, FORGOT_PASSWORD, PAY_ENROLL
}
