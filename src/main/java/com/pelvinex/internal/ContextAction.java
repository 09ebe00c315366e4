package com.pelvinex.internal;

/**
 * The action a tracking event drills down to.
 */
public enum ContextAction {
    Touch, Password, Verify, OTPAttempt, OTPValidate
}
