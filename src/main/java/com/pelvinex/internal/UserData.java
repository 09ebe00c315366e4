package com.pelvinex.internal;

/**
 * User data of a payment-data response, read from JSON only.
 */
public final class UserData {
}
