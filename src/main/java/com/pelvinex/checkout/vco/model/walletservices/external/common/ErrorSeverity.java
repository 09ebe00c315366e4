package com.pelvinex.checkout.vco.model.walletservices.external.common;

/**
 * Severity of a service error, read from JSON only. No code compares it, so it names no values and
 * Gson leaves the field null.
 */
public enum ErrorSeverity
{
}
