package com.pelvinex.internal;

/**
 * Payment part of an update-payment-info request; nothing sets it.
 */
public final class PayInfo {
}
