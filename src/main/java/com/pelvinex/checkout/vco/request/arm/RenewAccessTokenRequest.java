package com.pelvinex.checkout.vco.request.arm;

import com.pelvinex.internal.GrantType;

public class RenewAccessTokenRequest {

    /**
     * User Agent information
     */
    private String deviceInfo;

    /**
     * Grant Type for the access token request.
     */
    private GrantType grant_type;

    /**
     * @param grant_type the grant_type to set
     */
    public void setGrantType(GrantType grant_type) {
        // The field keeps the name grant_type, so field-name serializers such as Gson's default
        // emit that key, not grantType.
        this.grant_type = grant_type;
    }

    /**
     * @param deviceInfo the deviceInfo to set
     */
    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
