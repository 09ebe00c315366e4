package com.pelvinex.checkout.vco.model.walletservices.external.common;

/**
 * The part of the shipping address that an intent update returns. Nothing reads its fields yet.
 */
public final class PartialAddress
{
}
