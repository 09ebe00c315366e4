/*
 * Stand-in for the TrustDefender device-profiling library (not served here). A device-profiling
 * service is not rebuilt: this plain stand-in lets the project's code run, with the members it calls.
 */
package com.dalsalio.TrustDefender.Visa;

public enum THMStatusCode {
    THM_OK("Okay"),
    THM_Already_Initialised("Already initialised"),
    THM_NotYet("Not yet");

    private final String description;

    THMStatusCode(String description) {
        this.description = description;
    }

    /** The status described in words. */
    public String a() {
        return description;
    }
}
