package com.pelvinex.internal;

/**
 * Merchant account status from the merchant config; any other value parses as null.
 */
public enum MerchantStatus {
    INACTIVE, PENDING
}
