/*
 * Write-only holder: its setters store a user name, an activation token and a TrackingEvent, and
 * the class offers no way to read them back.
 */
package com.pelvinex.internal;

public final class SessionData {

    private String userName;
    @SuppressWarnings("unused")
    private String activationToken;
    @SuppressWarnings("unused")
    private TrackingEvent context;

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final void setContext(TrackingEvent context) {
        this.context = context;
    }

    public final void setActivationToken(String activationToken) {
        this.activationToken = activationToken;
    }
}
