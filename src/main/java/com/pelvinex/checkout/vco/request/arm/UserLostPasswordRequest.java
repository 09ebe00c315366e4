package com.pelvinex.checkout.vco.request.arm;

import com.pelvinex.internal.TrackingEvent;

/**
 * Set-only. All three fields have setters but no getters, so only reflection, for example a
 * serializer, reads them.
 */
public class UserLostPasswordRequest {
    private TrackingEvent context;

    private String userName;

    private String sessionId;

    /**
     * @param userName the userName to set
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * @param sessionId the sessionId to set
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * @param context the context to set
     */
    public void setContext(TrackingEvent context) {
        this.context = context;
    }

}
