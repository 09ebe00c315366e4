/*
 * Token response model extending BaseResponse. Token, expiry, refresh-token and challenge values
 * are exposed through getters, and the terms list is created on demand so that callers never
 * receive null.
 */
package com.pelvinex.internal;

import java.util.ArrayList;
import java.util.List;

import com.pelvinex.checkout.vco.model.walletservices.external.common.BaseResponse;

/**
 * Container for the token response.
 */
public class TokenResponse extends BaseResponse {
    /**
     * The challenge statuses the sign-in compares getChallengeStatus with.
     */
    public enum ChallengeStatus {
        ACCEPT_NEW_TERMS, FAILURE
    }


    private String token_type;
    private String access_token;
    /**
     * Because this is a primitive long, an absent expiry reads as 0 rather than null.
     */
    private long expires_in;
    private String refresh_token;
    private String scope;

    private String challengeStatus;
    private String challengeFailureReason;

    /**
     * Terms & conditions entry data.
     */
    private List<TermsEntry> tncEntryInfo;

    public final String getChallengeStatus() {
        return challengeStatus;
    }

    public final String getChallengeFailureReason() {
        return challengeFailureReason;
    }

    public final String getAccessToken() {
        return access_token;
    }

    public final long getExpiresIn() {
        return expires_in;
    }

    public final String getRefreshToken() {
        return refresh_token;
    }

    /**
     * On the first call with no list, this assigns an empty ArrayList and keeps it. Later calls
     * return that same mutable list, so entries a caller adds stay in this response.
     */
    public final List<TermsEntry> getTncEntryInfo() {
        if (tncEntryInfo == null)
            tncEntryInfo = new ArrayList<TermsEntry>();
        return tncEntryInfo;
    }

}
