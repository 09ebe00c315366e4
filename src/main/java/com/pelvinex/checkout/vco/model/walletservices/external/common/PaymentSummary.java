package com.pelvinex.checkout.vco.model.walletservices.external.common;

/**
 * The payment data a form can be prefilled from. Nothing builds one yet.
 */
public final class PaymentSummary
{
}
