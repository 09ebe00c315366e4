package com.pelvinex.checkout.vco.request.arm;

import com.pelvinex.internal.TrackingEvent;

/**
 * Set-only. context and userName have setters, but nothing in this class reads them.
 */
public class UserNameLookUpRequest {
	private TrackingEvent context;

    private String userName;

    /**
     * @param context the context to set
     */
    public void setContext(TrackingEvent context) {
        this.context = context;
    }

    /**
     * @param userName the userName to set
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
