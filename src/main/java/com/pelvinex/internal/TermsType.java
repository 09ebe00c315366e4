package com.pelvinex.internal;

/**
 * Type of a terms entry, read from JSON only; no code compares it.
 */
public enum TermsType {
}
