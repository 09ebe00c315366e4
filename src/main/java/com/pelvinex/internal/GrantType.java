package com.pelvinex.internal;

import com.google.gson.annotations.SerializedName;

public enum GrantType {
    @SerializedName(value = "password")
    PASSWORD("password"),
    @SerializedName(value = "refresh_token")
    REFRESH_TOKEN("refresh_token"),
    @SerializedName(value = "access_token_renewal")
    RENEWAL_ACCESS_TOKEN("access_token_renewal"),
    /**
     * Shares "refresh_token" with REFRESH_TOKEN, so both serialize alike and reading that value
     * back yields only one of the two.
     */
    @SerializedName(value = "refresh_token")
    RENEWAL_ACCESS_TOKEN_WITH_REFRESH_TOKEN("refresh_token");

    private final String name;

    GrantType(String str) {
        this.name = str;
    }

    /**
     * Returns the wire value, not the constant name.
     */
    @Override
    public final String toString() {
        return this.name;
    }
}
