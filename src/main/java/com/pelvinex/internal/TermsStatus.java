package com.pelvinex.internal;

/**
 * Acceptance status of terms, read from JSON only; no code compares it.
 */
public enum TermsStatus {
}
