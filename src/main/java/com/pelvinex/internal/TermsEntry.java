/*
 * Holds one terms entry's fields. Of these, only guid can be read here, through getGuid.
 */
package com.pelvinex.internal;

public final class TermsEntry {

    private Long serviceProviderSvcSid;

    private String country;

    private String guid;

    private float version;

    private TermsType type;

    private String language;

    private String content;

    public final String getGuid() {
        return guid;
    }

}
