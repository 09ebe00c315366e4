/*
 * Request body for the OTP step, filled through setters and shaped for Gson. Three fields carry
 * explicit JSON keys, while grant_type and context are serialized under their field names.
 */
package com.pelvinex.internal;

import com.google.gson.annotations.SerializedName;

/**
 * OTP request.
 */
public class OtpRequest {

    /**
     * Despite the field's name, the value passed to setEmailID is sent under the key
     * 2faContextKey.
     */
    @SerializedName("2faContextKey")
    private String emailID;

    private String grant_type;

    @SerializedName("2faValue")
    private String otp;

    private TrackingEvent context;

    @SerializedName("2faType")
    private String OTPType;

    public final void setContext(TrackingEvent eventContext) {
        this.context = eventContext;
    }

    public final void setGrantType(String grantType) {
        this.grant_type = grantType;
    }

    public final void setOTPType(String type) {
        this.OTPType = type;
    }

    public final void setOtp(String otp) {
        this.otp = otp;
    }

    public final void setEmailID(String emailId) {
        this.emailID = emailId;
    }
}
