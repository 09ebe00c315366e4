/*
 * Terms update result on top of BaseResponse: a status string plus access and refresh tokens and
 * an expires_in value, each read through a camel-case getter over a snake_case field.
 */
package com.pelvinex.checkout.vco.response.arm;

import com.pelvinex.checkout.vco.model.walletservices.external.common.BaseResponse;

public class UpdateTermsAndConditionResponse extends BaseResponse {


    private String status;
    private String access_token;
    private String refresh_token;
    private long expires_in;


    public String getStatus() {
        return status;
    }

    public String getAccessToken() {
        return access_token;
    }

    public String getRefreshToken() {
        return refresh_token;
    }

    public long getExpiresIn() {
        return expires_in;
    }

}
