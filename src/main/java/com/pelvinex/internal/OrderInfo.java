package com.pelvinex.internal;

/**
 * Order part of an update-payment-info request; nothing sets it.
 */
public final class OrderInfo {
}
