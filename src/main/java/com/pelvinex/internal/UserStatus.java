package com.pelvinex.internal;

/**
 * Status of a login, password-reset or token response.
 */
public enum UserStatus {
    LOGIN_SUCCESS, CHALLENGE, ACCEPT_NEW_TERMS, SUCCESS
}
