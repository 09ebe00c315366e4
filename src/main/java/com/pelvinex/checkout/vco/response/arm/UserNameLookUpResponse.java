/*
 * Standalone response holding only a lookup status string, not a BaseResponse.
 */
package com.pelvinex.checkout.vco.response.arm;

public class UserNameLookUpResponse  {

    public String getLookupStatus() {
        return lookupStatus;
    }

    private String lookupStatus;
}
