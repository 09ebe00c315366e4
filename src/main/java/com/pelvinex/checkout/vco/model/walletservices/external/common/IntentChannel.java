package com.pelvinex.checkout.vco.model.walletservices.external.common;

/**
 * The channel a request comes from, sent with intents and tracking events.
 */
public enum IntentChannel
{
  MobileSdk
}
