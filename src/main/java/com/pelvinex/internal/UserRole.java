package com.pelvinex.internal;

/**
 * Role of an enrolled user.
 */
public enum UserRole {
    CONSUMER
}
