package com.pelvinex.internal;

/**
 * Login result status.
 */
public enum UserStatus {
    LOGIN_SUCCESS, CHALLENGE, ACCEPT_NEW_TERMS
}
