package com.pelvinex.checkout.vco.request.arm;

import com.pelvinex.internal.AccountDetails;
import com.pelvinex.internal.SerializableGuid;
import com.pelvinex.internal.SourceMetadata;
import com.pelvinex.internal.TrackingEvent;
import com.pelvinex.internal.UserAgentInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Only vuser and termsGUIDs can be read back. sessionId, rdsContext and device are set-only, and
 * the remaining fields have no accessors.
 */
public class EnrollUserRequest {
    private List<SerializableGuid> termsGUIDs;

    private String customerID;

    private String issuerBID;

    private String invitationCode;

    private String invitationEmailAddress;

    private String sessionId;

    private TrackingEvent rdsContext;

    private UserAgentInfo device;

    private SourceMetadata sourceMetadata;

    private AccountDetails vuser;

    /**
     * @return the vuser
     */
    public AccountDetails getVuser() {
        return vuser;
    }

    /**
     * @param vuser the vuser to set
     */
    public void setVuser(AccountDetails vuser) {
        this.vuser = vuser;
    }

    /**
     * @param sessionId the sessionId to set
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * @param context the rdsContext to set
     */
    public void setRdsContext(TrackingEvent context) {
        this.rdsContext = context;
    }

    /**
     * @return the terms guids
     */

    public List<SerializableGuid> getTermsGUIDs() {
        // Created on first access so callers can add GUIDs directly. The live list is returned, so
        // changes become part of the request.
        if (this.termsGUIDs == null) {
            this.termsGUIDs = new ArrayList<>();
        }
        return this.termsGUIDs;
    }

    /**
     * @param ua the device to set
     */
    public void setDevice(UserAgentInfo ua) {
        this.device = ua;
    }
}
