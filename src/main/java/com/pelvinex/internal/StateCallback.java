/*
 * Passes enabled and visible flags to whoever implements it.
 */
package com.pelvinex.internal;

public interface StateCallback {
    void setEnabledState(boolean enabled);
     void setVisibleState(boolean visible);
}
