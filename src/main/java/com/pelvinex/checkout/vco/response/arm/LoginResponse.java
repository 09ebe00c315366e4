/*
 * Login result on top of BaseResponse: tokens with expiry and scope, a device id, locale data, a
 * user status, a uuid and two lists of terms entries. The token fields and tncEntryInfo are
 * public, and status and tncEntryInfo also have getters.
 */
package com.pelvinex.checkout.vco.response.arm;

import com.pelvinex.checkout.vco.model.walletservices.external.common.BaseResponse;
import com.pelvinex.internal.TermsEntry;
import com.pelvinex.internal.UserStatus;

import java.util.ArrayList;
import java.util.List;

public class LoginResponse extends BaseResponse
{
    public String access_token;
    public String token_type;
    public String refresh_token;
    public long expires_in;
    public String scope;
    public String deviceID;
    private String locale;
    private String country;
    private String languageCode;


    private UserStatus status;
    public List<TermsEntry> tncEntryInfo;
    private List<TermsEntry> tcEntryInfo;
    private String uuid;

    public LoginResponse() {
    }

    public UserStatus getStatus() {
        return status;
    }


    /**
     * Replaces a null list with a stored empty ArrayList, so callers never get null and anything
     * they add stays on this object.
     */
    public List<TermsEntry> getTncEntryInfo() {
        if(tncEntryInfo == null) {
            tncEntryInfo = new ArrayList<>();
        }
        return tncEntryInfo;
    }
}
